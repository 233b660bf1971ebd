/*
 * Click handler whose action is picked by an int mode at construction: mode 0 opens the movie
 * section from the dashboard, and any other mode dismisses a dialog. The target must have the type
 * its mode expects, or the cast in onClick throws.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.StreamFragmentActivity;

import app.parental.AppPreferences;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DashboardClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                NewDashboardActivity newDashboardActivity = (NewDashboardActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("type", "movie");
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // Picks StreamFragmentActivity unless movieType is true, then CategoryActivity;
                // with no preferences loaded it falls back to StreamFragmentActivity.
                Intent intent = new Intent(newDashboardActivity, (sharedPreferences != null ? !sharedPreferences.getBoolean("movieType", false) : true) ? StreamFragmentActivity.class : CategoryActivity.class);
                // The type extra is set directly and again through the bundle; both carry "movie".
                intent.putExtra("type", "movie");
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
