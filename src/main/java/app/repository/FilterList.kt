/*
 * Returns a new list of the given streams whose name contains the query ignoring case, or whose
 * number as text contains it. The input order is kept and the input list is not changed.
 */
package app.repository

import com.player.devplayer.models.StreamDataModel

class FilterList(
    private val streams: ArrayList<StreamDataModel>,
    private val query: String
) {
     suspend operator fun invoke(): ArrayList<StreamDataModel> {
        val filteredList = ArrayList<StreamDataModel>()
        for (data in streams) {
            // A null name becomes empty, so such a stream can match only through its number.
            val nameA = data.name.orEmpty().lowercase()
            val nameB = query.lowercase()
            // Name matches ignoring case, or name or number match exactly
            if (nameA.contains(nameB) || (data.name.orEmpty().contains(query) || data.num.toString().contains(query))) {
                filteredList.add(data)
            }
        }
        return filteredList
    }
}
