/*
 * Radio-group handler that turns the selected option into an integer code and stores it under
 * "movieDashboardContentView".
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;
import com.fenbetix.R;

public final class MovieLayoutChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int contentView;
        // radioMovieOnlyCat gives 3 and radioMovieVertically gives 2; any other id, including -1
        // when the group is cleared, gives 1.
        switch (checkedId) {
            case R.id.radioMovieOnlyCat:
                contentView = 3;
                break;
            case R.id.radioMovieVertically:
                contentView = 2;
                break;
            default:
                contentView = 1;
                break;
        }
        SharedPreferences.Editor editor = AppPreferences.editor;
        // Skipped entirely when the editor is null.
        if (editor != null) {
            editor.putInt("movieDashboardContentView", contentView);
            editor.apply();
        }
    }
}
