/*
 * Maps the profile popup menu choices to option codes for a ProfileMenuCallback: edit becomes 0
 * and delete becomes 1.
 */
package app.helpers;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import com.fenbetix.R;
import listener.ProfileMenuCallback;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileMenuCallback listener;

    public MenuItemClickListener(ProfileMenuCallback profileMenuListener) {
        this.listener = profileMenuListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ProfileMenuCallback profileMenuCallback = this.listener;

        // Other item ids and a null callback send nothing, yet the click is still reported as
        // handled by returning true.
        if (itemId != R.id.delete) {
            if (itemId == R.id.edit && profileMenuCallback != null) {
                profileMenuCallback.onOptionSelected(0);
            }
        } else if (profileMenuCallback != null) {
            profileMenuCallback.onOptionSelected(1);
        }
        return true;
    }
}
