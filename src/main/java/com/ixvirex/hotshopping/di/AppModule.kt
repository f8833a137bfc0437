/*
 * Hilt bindings for app-wide singletons: two separately configured OkHttp clients with their
 * Retrofit services, the IO dispatcher, the preferences helper and a DataManager built from them.
 * The main API client adds device headers, a signature and a token to each request, while the
 * report client only logs. The ApiHttpClient and ReportHttpClient qualifiers keep the two
 * OkHttpClient bindings apart, and each service asks for its own. DataManagerImpl receives both
 * services, the preferences helper and Dispatchers.IO.
 */
package com.ixvirex.hotshopping.di

import android.content.Context
import app.log.AppLog
import com.ixvirex.hotshopping.data.source.remote.ApiService
import com.ixvirex.hotshopping.data.source.remote.ReportApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import data.DataManager
import m1.DataManagerImpl
import m1.JsonConverterFactory
import data.PreferencesHelper
import m1.SignatureInterceptor
import m1.TokenInterceptor
import app.prefs.AppPreferencesHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    
    /**
     * Logs full request and response bodies at verbose level under AppLog's network tag.
     */
    private fun loggingInterceptor() =
        HttpLoggingInterceptor { message -> logNetwork(message) }.apply {
            this.level = HttpLoggingInterceptor.Level.BODY
        }
    
    private fun logNetwork(message: String) {
        AppLog.logVerbose(AppLog.networkTag, message)
    }
    
    @Singleton
    @Provides
    fun provideApiService(@ApiHttpClient okHttpClient: OkHttpClient): ApiService {
        // The base URL can be overridden by a JVM system property; otherwise the built-in default
        // is used. Responses are converted by JsonConverterFactory rather than Gson.
        val retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("shop.api.url", "https://shopping-api.example/"))
            .addConverterFactory(JsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }
    
    @Singleton
    @Provides
    @ApiHttpClient
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        helper: PreferencesHelper
    ): OkHttpClient {
        // Application interceptors run in the order they are added (headers, then signature, then
        // token). The logging network interceptor runs after all three, so logged requests already
        // carry their headers.
        return with(OkHttpClient().newBuilder()) {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            addNetworkInterceptor(loggingInterceptor())
            addInterceptor(headerInterceptor(helper = helper))
            addInterceptor(SignatureInterceptor())
            addInterceptor(TokenInterceptor(context))
            this.build()
        }
    }
    
    @Singleton
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    
    @Singleton
    @Provides
    fun provideAppHelper(@ApplicationContext context: Context): PreferencesHelper {
        // Passing the application context means the helper never holds an Activity.
        return AppPreferencesHelper(context.applicationContext)
    }
    
    @Module
    @InstallIn(SingletonComponent::class)
    object RepositoryModule {
        @Singleton
        @Provides
        fun provideRepository(
            preferencesHelper: PreferencesHelper,
            apiService: ApiService,
            reportApiService: ReportApiService,
            ioDispatcher: CoroutineDispatcher
        ): DataManager {
            // Because of @Singleton, one DataManager instance is shared by every injection point.
            return DataManagerImpl(preferencesHelper, apiService, reportApiService, ioDispatcher)
        }
    }
    
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ApiHttpClient
    
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ReportHttpClient
    
    @Singleton
    @Provides
    fun provideReportApiService(@ReportHttpClient okHttpClient: OkHttpClient): ReportApiService {
        // Report calls use plain Gson conversion and their own base URL, which a system property
        // can also override.
        val retrofit = Retrofit.Builder().client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("shop.report.url", "http://report-collector.example:8600/"))
            .build()
        return retrofit.create(ReportApiService::class.java)
    }
    
    @Singleton
    @Provides
    @ReportHttpClient
    fun provideReportOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // Unlike the API client, this client adds no device, signature or token interceptors; it
        // has only body logging and the same five-second timeouts.
        return OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS).addNetworkInterceptor(loggingInterceptor()).build()
    }
    
    private fun headerInterceptor(
        helper: PreferencesHelper,
    ): Interceptor {
        // Preferences are read inside the interceptor, so each request carries the device values
        // current at send time.
        return Interceptor { addDeviceHeaders(helper, it) }
    }
    
    @Throws(IOException::class)
    private fun addDeviceHeaders(
        helper: PreferencesHelper,
        chain: Interceptor.Chain
    ): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any existing value with the same name. A null preference is sent as an
        // empty string, so all six headers are always present.
        builder.header("X-Device-Id", helper.getOaid() ?: "")
            .header("X-Chip-Id", helper.getChipId() ?: "")
            .header("X-Brand-Name", helper.getBrandName() ?: "")
            .header("X-Model-Name", helper.getModelName() ?: "")
            .header("X-System-Os", helper.getSystemName() ?: "")
            .header("X-Imei-Id", helper.getImei() ?: "")
        return chain.proceed(builder.build())
    }
    
    @Singleton
    @Provides
    fun provideVoid(@ApplicationContext context: Context): Void? {
        return null
    }
    
}
