package app.net

import app.helpers.TrustAllHostnameVerifier
import com.google.gson.Gson
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    fun createApiService(baseUrl: String?): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl ?: "")
            .client(
                if ((baseUrl ?: "").startsWith("https")) {
                    try {
                        // Use the platform default trust manager to validate certificate chains
                        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        trustManagerFactory.init(null as KeyStore?)
                        val trustAllCerts: Array<TrustManager> = trustManagerFactory.trustManagers

                        // Install the trust manager
                        val sslContext = SSLContext.getInstance("SSL")
                        sslContext.init(null, trustAllCerts, SecureRandom())
                        // Create an ssl socket factory with the default trust manager
                        val sslSocketFactory = sslContext.socketFactory
                        OkHttpClient.Builder()
                            .connectTimeout(2, TimeUnit.MINUTES)
                            .readTimeout(2, TimeUnit.MINUTES)
                            .addInterceptor(loggingInterceptor)
                            .sslSocketFactory(
                                sslSocketFactory,
                                trustAllCerts[0] as X509TrustManager
                            ).build()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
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
