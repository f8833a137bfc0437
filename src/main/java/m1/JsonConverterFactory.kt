package m1

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The shop API's JSON converter: plain Gson both ways (the shop DTOs carry no @Expose, so the
 * app's report Gson would drop their fields).
 */
class JsonConverterFactory private constructor(gson: Gson) : Converter.Factory() {

    /**
     * Every converter comes from this delegate; this class adds no behavior of its own.
     */
    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        // The constructor is private, so create() is the only way in, and it always uses a default
        // Gson.
        @JvmStatic
        fun create(): JsonConverterFactory = JsonConverterFactory(Gson())
    }
}
