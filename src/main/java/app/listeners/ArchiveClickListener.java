/*
 * Shared click handler whose action code picks the behaviour. Action 0 treats the target as the
 * dashboard and opens the tv_archive stream list for a category covering everything. Any other
 * code treats the target as a dialog and dismisses it. Each code must be paired with the matching
 * target type, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.StreamFragmentActivity;
import com.player.devplayer.models.CategoryModel;
import com.fenbetix.R;

public final class ArchiveClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ArchiveClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewDashboardActivity newDashboardActivity = (NewDashboardActivity) this.target;
                int initialFlag = NewDashboardActivity.initialFlag;
                // The category is built here rather than loaded: it takes the localized "all"
                // string as its name, id "-1" and type "tv_archive".
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.setCategoryName(newDashboardActivity.getString(R.string.all));
                categoryModel.setCategoryId("-1");
                categoryModel.setCategoryType("tv_archive");
                Bundle bundle = new Bundle();
                bundle.putParcelable("model", categoryModel);
                Intent intent = new Intent(newDashboardActivity, StreamFragmentActivity.class);
                intent.putExtra("type", "tv_archive");
                intent.putExtra("model", categoryModel);
                // The model goes under "model" twice, directly and through the bundle; the bundle
                // entry replaces the first one with the same object.
                intent.putExtras(bundle);
                newDashboardActivity.startActivity(intent);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
