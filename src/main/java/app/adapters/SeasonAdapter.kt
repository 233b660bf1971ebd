/*
 * Shows a nullable list of season strings as rows, each title formatted by DateUtils.formatTitle,
 * with the entry equal to selectedSeason (ignoring case) drawn larger. Clicks on the row container
 * and on the title go to two different listener classes, each given this adapter and that row's
 * season string.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import app.listeners.CatchUpTypeSelectedListener
import com.player.devplayer.activities.CatchUpActivity
import com.fenbetix.R

class SeasonAdapter(
        private var seasons: ArrayList<String>?, private val context: CatchUpActivity, private val selectedSeason: String?,
        val listener: CatchUpTypeSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null season list gives zero rows, so onBindViewHolder is never reached while seasons
        // is null.
        return seasons?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val seasonViewHolder = holder as SeasonViewHolder
        val season = seasons?.get(position)
        // A null season is formatted as an empty string rather than skipped, and the null is still
        // handed to both click listeners.
        val title = DateUtils.formatTitle(season ?: "")
        seasonViewHolder.titleView.text = title
        seasonViewHolder.container.setOnClickListener(QueryClickListener(this, season))
        seasonViewHolder.titleView.setOnClickListener(QueryApplyClickListener(this, season))
        // the selected season is shown in a larger font
        seasonViewHolder.titleView.textSize = if (!season.isNullOrEmpty() && season.equals(selectedSeason, true)) 22f else 16f
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder = LayoutInflater.from(context).inflate(R.layout.custom_seasoncat, viewGroup, false)
        return SeasonViewHolder(holder)
    }

    inner class SeasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if custom_seasoncat lacks tvTitle or ll_outer.
         */
        val titleView = view.findViewById<TextView>(R.id.tvTitle)!!
        val container = view.findViewById<LinearLayout>(R.id.ll_outer)!!
    }

}
