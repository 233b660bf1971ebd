package app.net

import com.google.gson.Gson
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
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

        // For https servers build a client that accepts any certificate and host name;
        // on failure the default client is used
        if (newUrl.startsWith("https")) {
            try {
                val trustAllCerts = arrayOf<TrustManager>(
                    TrustAllManager()
                )
                val sslContext: SSLContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
                client = OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                    .hostnameVerifier { _, _ -> true }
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
