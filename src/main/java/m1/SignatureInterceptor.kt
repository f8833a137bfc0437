package m1

import com.ixvirex.hotshopping.utils.Md5Utils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * Signs each request: X-Timestamp (ms), X-Nonce and X-Sign = MD5 of
 * "method&path?query&timestamp&nonce".
 */
class SignatureInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = System.currentTimeMillis().toString()
        // Always 32 hex characters once the dashes are removed.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // Signs the encoded path and query, e.g. "GET&/goods?page=1&<timestamp>&<nonce>"; with no
        // query the "?" is left out too.
        val target = request.url.encodedPath + (request.url.encodedQuery?.let { "?$it" } ?: "")
        val sign = Md5Utils.md5("${request.method}&$target&$timestamp&$nonce")
        return chain.proceed(
            request.newBuilder()
                .header("X-Timestamp", timestamp)
                .header("X-Nonce", nonce)
                .header("X-Sign", sign)
                .build()
        )
    }
}
