package callbacks

import app.parental.AppPreferences
import com.player.devplayer.firebase.models.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the client document that UploadWorker requests. The worker clears "statusChecked" only
 * when the request cannot be built or sent; the outcome of a sent request is recorded here: true
 * when a document came back, false otherwise.
 */
class UploadCallback : Callback<User> {

    override fun onResponse(call: Call<User>, response: Response<User>) {
        val received = response.isSuccessful && response.body()?.fields != null
        AppPreferences.editor?.let {
            it.putBoolean("statusChecked", received)
            it.apply()
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable) {
        t.printStackTrace()
        AppPreferences.editor?.let {
            it.putBoolean("statusChecked", false)
            it.apply()
        }
    }
}
