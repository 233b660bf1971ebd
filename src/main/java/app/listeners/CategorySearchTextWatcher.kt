/*
 * Filters the category screen while the user types: each text change passes the whole current text
 * to the content fragment's filterCategories, and nothing happens while no fragment is attached.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.player.devplayer.activities.CategoryActivity

class CategorySearchTextWatcher(
    private val activity: CategoryActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val query = s.toString()
        activity.contentFragment?.filterCategories(query)
    }

    override fun afterTextChanged(s: Editable) {
        // Not used
    }
}
