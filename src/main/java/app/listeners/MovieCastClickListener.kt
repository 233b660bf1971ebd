/*
 * When a cast member is tapped on the movie detail page, opens PersonCastInfoActivity and passes
 * the tapped TMDBCastModel as the "model" extra.
 */
package app.listeners

import android.content.Intent
import app.cast.CastAdapter
import com.player.devplayer.activities.ShowMovieDetailActivity
import com.player.devplayer.tmdb.activities.PersonCastInfoActivity
import com.player.devplayer.tmdb.models.TMDBCastModel

class MovieCastClickListener(
    private val activity: ShowMovieDetailActivity
) : CastAdapter.CastItemClickListener {

    override fun onCastClick(model: TMDBCastModel) {
        val intent = Intent(activity, PersonCastInfoActivity::class.java).apply {
            putExtra("model", model)
        }
        activity.startActivity(intent)
    }
}
