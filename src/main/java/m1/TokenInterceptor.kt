package m1

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the session token: a token the server sends in X-Token is stored and sent back with every
 * later request.
 */
class TokenInterceptor(context: Context) : Interceptor {

    private val prefs = context.applicationContext.getSharedPreferences("token", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefs.getString(KEY_TOKEN, null)
        // No token header is sent while no token is stored, or the stored one is empty.
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header(KEY_TOKEN, token).build()
        }
        val response = chain.proceed(request)
        response.header(KEY_TOKEN)?.let {
            // Writes only when the token is non-empty and has changed, so an empty header never
            // clears the stored token.
            if (it.isNotEmpty() && it != token) prefs.edit().putString(KEY_TOKEN, it).apply()
        }
        return response
    }

    companion object {
        /**
         * The same text is both the header name and the preference key.
         */
        private const val KEY_TOKEN = "X-Token"
    }
}
