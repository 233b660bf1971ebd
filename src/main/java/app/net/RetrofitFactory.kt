package app.net

import com.google.gson.Gson
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(val interceptor: RequestInterceptor, val httpClient: OkHttpClient) {


    fun createService(url: String): ApiService {

        var newUrl = url

        if(newUrl.isEmpty()) {
            newUrl = "http://google.com"
        }

        var client = httpClient

        // For https servers build a client that verifies certificates against the platform trust store;
        // on failure the default client is used
        if (newUrl.startsWith("https")) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
                client = OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                    .build()
            } catch (e: Exception) {
            }
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(newUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        return retrofit.create(ApiService::class.java)
    }

}
