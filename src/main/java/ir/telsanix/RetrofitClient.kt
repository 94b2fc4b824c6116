/*
 * Builds Retrofit instances for Utils.BASE_URL with Gson conversion. Every instance shares one
 * OkHttpClient, which adds an app-version User-Agent header to each request.
 */
package ir.telsanix

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The getter builds a new Retrofit on each access, and only the client is reused.
     */
    val instance: Retrofit
        get() {
            return Retrofit.Builder()
                .baseUrl(Utils.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }

    private val client: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request =
                    chain.request()
                        .newBuilder()
                        .header("User-Agent", "Android/" + BuildConfig.VERSION_NAME)
                        .build()
                return chain.proceed(request)
            }
        })
            .build()
}
