package app.network

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Resumes the coroutine with a non-null body for a 2xx reply and with an HttpException for any
 * other status. A transport failure resumes with its throwable.
 */
class ResultCallback(private val continuation: Continuation<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                continuation.resumeWith(Result.success(body))
                return
            }
            // Retrofit tags each request it builds with an Invocation naming the service method.
            // The !! throws if that tag is absent.
            val invocation = call.request().tag(Invocation::class.java)!!
            val method = invocation.method()

            // The message names the service method as declaring class name, a dot and method name,
            // so a null body can be traced to the interface method that declared it non-null.
            val sb = StringBuilder().apply {
                append("Response from ")
                append(method.declaringClass.name)
                append('.')
                append(method.name)
                append(" was null but response body type was declared as non-null")
            }

            continuation.resumeWith(Result.failure(KotlinNullPointerException(sb.toString())))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
