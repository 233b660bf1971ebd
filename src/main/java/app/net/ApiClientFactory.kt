/*
 * Builds a Gson-backed Retrofit instance for a base URL, making a new OkHttp client on every call.
 * The shared logging interceptor is at level NONE, so it writes nothing unless its level is
 * raised.
 */
package app.net

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * A URL that begins with https gets two-minute connect and read timeouts; any other URL gets
     * one minute. A null URL becomes an empty string, which Retrofit's baseUrl rejects by
     * throwing.
     */
    fun createApiService(baseUrl: String?): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl ?: "")
            .client(
                if ((baseUrl ?: "").startsWith("https")) {
                    // OkHttp checks the certificate chain and host name against the platform's
                    // trust store by default.
                    OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .addInterceptor(loggingInterceptor)
                        .build()
                } else {
                    OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .addInterceptor(loggingInterceptor)
                        .build()
                }
            )
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
