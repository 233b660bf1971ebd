/*
 * Handles picks from the remove-player popup. Only the nav_remove item reports the stored position
 * and package name to the adapter listener's onItemAction and closes the popup; all other items
 * are ignored.
 */
package app.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenbetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ExternalPlayerAdapter adapter;
    public final String packageName;
    public final PopupMenu popup;
    public final int position;

    public PlayerMenuItemClickListener(ExternalPlayerAdapter externalPlayerAdapter, int i, String str, PopupMenu popupMenu) {
        this.adapter = externalPlayerAdapter;
        this.position = i;
        this.packageName = str;
        this.popup = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExternalPlayerAdapter externalPlayerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(externalPlayerAdapter, "this$0");
        String str = this.packageName;
        Intrinsics.checkNotNullParameter(str, "$packageName");
        PopupMenu popupMenu = this.popup;
        Intrinsics.checkNotNullParameter(popupMenu, "$popup");
        if (menuItem.getItemId() == R.id.nav_remove) {
            externalPlayerAdapter.getListener().onItemAction(this.position, str);
            popupMenu.dismiss();
        }
        // Returns false for every item, nav_remove included, so the menu click is reported as not
        // consumed.
        return false;
    }

}
