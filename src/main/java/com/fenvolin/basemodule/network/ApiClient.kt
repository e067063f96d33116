/*
 * Provides one ApiClient for the whole process, which builds Retrofit service proxies over a
 * single shared OkHttpClient. That client has 15-second timeouts and token and parameter
 * interceptors. get() creates a service the first time its interface is asked for and caches it by
 * qualified name, so later calls return the same proxy. The createRetrofit overloads differ in
 * base URL and JSON setup, and they build a fresh Retrofit on every call.
 */
package com.fenvolin.basemodule.network

import androidx.collection.ArrayMap
import com.fenvolin.basemodule.api.ICommonApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient private constructor() {
    companion object {
        @Volatile
        private var sInstance: ApiClient? = null

        /**
         * The same singleton read as a property (ApiClient.instance).
         */
        val instance: ApiClient
            /**
             * JvmName keeps this getter from clashing on the JVM with getInstance().
             */
            @JvmName("instanceValue") get() = getInstance()
        fun getInstance(): ApiClient {
            if (sInstance == null) {
                synchronized(ApiClient::class.java) {
                    if (sInstance == null) {
                        sInstance = ApiClient()
                    }
                }
            }
            return sInstance!!
        }
    }

    /**
     * Built once here, so every service from this singleton shares the same connections and
     * interceptors.
     */
    private var client: OkHttpClient? = initOKHttpClient()
    /**
     * Maps each qualified interface name to its proxy. It is only touched inside the synchronized
     * get().
     */
    private val services = ArrayMap<String, Any>()
    // The setting "shiyanbus.api.url" points the app at another server (the stand-in on this machine).
    private val baseUrl = System.getProperty("shiyanbus.api.url") ?: "https://api.example/gateway/bff-service/"

    // Retrofit services are created once per interface and cached by qualified name
    @Synchronized
    operator fun <T : ICommonApi> get(apiService: KClass<T>): T {
        // Because get() is synchronized, this check and the put happen as one step, so two threads
        // asking for the same interface receive the same proxy.
        if (!services.containsKey(apiService.qualifiedName)) {
            services[apiService.qualifiedName!!] = createRetrofit(apiService)
        }
        // The cast is unchecked. It holds because a key is only ever stored with a proxy created
        // for that same interface.
        return services[apiService.qualifiedName!!] as T
    }

    fun <T : Any> createRetrofit(apiInterface: KClass<T>): T {
        // Factories added first are tried first, so IntToStringAdapterFactory gets each type
        // before the reflective Kotlin factory.
        val moshi: Moshi = Moshi.Builder()
            .add(IntToStringAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client!!)
            .build()
            .create(apiInterface.java)
    }

    /**
     * This overload converts with MoshiConverterFactory's default Moshi, without the two factories
     * the KClass overloads add.
     */
    fun <T> createRetrofit(apiInterface: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client!!)
            .build()
            .create(apiInterface)
    }

    /**
     * Same as the KClass overload above, but against a caller-supplied host. Retrofit rejects a
     * base URL whose path does not end in "/".
     */
    fun <T : Any> createRetrofit(apiInterface: KClass<T>, host: String): T {
        val moshi: Moshi = Moshi.Builder()
            .add(IntToStringAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            .baseUrl(host)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client!!)
            .build()
            .create(apiInterface.java)
    }

    private fun initOKHttpClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor()
        // TokenInterceptor is added first, so it runs before ParameterInterceptor on each request
        // and sees the response after it.
        return OkHttpClient().newBuilder().readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .addInterceptor(
                ParameterInterceptor()
            ).build()
    }
}
