package app.recycler

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.parental.EpgDatabase
import com.player.devplayer.models.StreamDataModel
import listener.OnValueChangedListener
import java.util.concurrent.Executors

/**
 * Looks up the programme on air for a live row in the locally imported guide (EpgDatabase) off the
 * main thread, then reports its title and how far it has run (0-100) to the row's listener on the
 * main thread. Nothing is reported when the guide has no programme on air for the channel.
 */
class EpgRowLoader(context: Context) {

    private val epgDatabase = EpgDatabase(context.applicationContext)

    fun load(model: StreamDataModel, listener: OnValueChangedListener) {
        executor.execute {
            val now = System.currentTimeMillis()
            val current = try {
                epgDatabase.getExternalEpg(1, model)?.firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@execute
            val start = current.externalStartTimeStamp ?: return@execute
            val stop = current.externalStopTimeStamp ?: return@execute
            if (start > now || stop <= start) return@execute
            val progress = ((now - start) * 100 / (stop - start)).toInt().coerceIn(0, 100)
            mainHandler.post {
                listener.onStringValueChanged(current.title ?: "")
                listener.onIntValueChanged(progress)
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
