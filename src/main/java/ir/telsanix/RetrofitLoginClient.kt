package ir.telsanix

import okhttp3.Credentials
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * RetrofitClient's client, whose requests also carry the username and password as HTTP Basic
 * credentials, so that login() authenticates.
 */
object RetrofitLoginClient {
    fun getInstance(username: String, password: String): Retrofit {
        val retrofit = RetrofitClient.instance
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("Authorization", Credentials.basic(username, password))
                    .build())
            }
            .build()
        return retrofit.newBuilder().client(client).build()
    }
}
