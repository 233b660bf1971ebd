package app.net

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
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

        // For https servers build a client with longer timeouts; OkHttp checks the certificate
        // chain and host name against the platform's trust store by default
        if (newUrl.startsWith("https")) {
            client = OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .build()
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(newUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        return retrofit.create(ApiService::class.java)
    }

}
