package com.pellavia.comm.net

import com.pellavia.comm.Constants
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.utils.UserManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

/** A reply whose code is not Constants.REQUEST_SUCCESS, with the server's message. */
class ApiException(val code: Int, message: String?) : IOException(message)

/** The Retrofit client of every module's API; a logged-in user's calls carry their "token" header. */
object ApiClient {
    /** The API's base address; the system property "pellavia.api" sets it, as tries and tests do. */
    val baseUrl: String get() = System.getProperty("pellavia.api") ?: "http://localhost:8080/"

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            UserManager.loginInfo.token?.let { request.header("token", it) }
            chain.proceed(request.build())
        }.build()
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(CheckedConverterFactory()).build()
    }

    fun <T> create(api: Class<T>): T = retrofit.create(api)

    /** Gson, and a BaseResponse whose code is not success becomes an [ApiException]. */
    private class CheckedConverterFactory : Converter.Factory() {
        private val gson = GsonConverterFactory.create()

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            val convert = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
            return Converter<ResponseBody, Any?> { body ->
                convert.convert(body).also {
                    if (it is BaseResponse<*> && it.code != Constants.REQUEST_SUCCESS) throw ApiException(it.code, it.msg)
                }
            }
        }

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit) =
            gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
