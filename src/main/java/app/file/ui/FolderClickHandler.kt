/*
 * Opens DetailActivity for one folder when a view is clicked, passing the FolderModel as the
 * "model" extra and starting it from the owning adapter's context.
 */
package app.file.ui

import android.content.Intent
import android.view.View
import com.player.ndplayer.activities.DetailActivity
import com.player.ndplayer.models.FolderModel

/**
 * Opens a DetailActivity for the clicked folder.
 */
class FolderClickHandler(val owner: FolderAdapter, val folder: FolderModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(owner.context, DetailActivity::class.java)
        intent.putExtra("model", folder)
        owner.context.startActivity(intent)
    }
}
