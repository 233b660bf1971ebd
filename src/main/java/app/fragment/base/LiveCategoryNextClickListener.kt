package app.fragment.base

import android.view.View
import com.player.devplayer.players.exo.PlayerActivity

/**
 * The live category dialog's next arrow: steps one category forward, wrapping from the last to
 * the first, then selects it (the previous arrow is MultiActionClickListener's default case).
 */
class LiveCategoryNextClickListener(val fragment: LiveCategoryDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        var position = fragment.selectedPosition + 1
        if (position >= PlayerActivity.categories.size) {
            position = 0
        }
        fragment.selectedPosition = position
        fragment.updateSelection()
    }
}
