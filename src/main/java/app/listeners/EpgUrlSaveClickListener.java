/*
 * Validates the EPG URL typed on the EPG settings screen and stores it. An empty field gets an
 * inline required error, and text not starting with http gets an error toast. Only text passing
 * both checks is written under epg_url, followed by a success toast.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.helpers.ToastUtils;
import app.parental.AppPreferences;
import com.player.devplayer.activities.AppActivity;
import com.player.devplayer.activities.EPGSettingActivity;
import com.fenbetix.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.EpgSettingBinding;

public final class EpgUrlSaveClickListener implements View.OnClickListener {
    public final EPGSettingActivity activity;
    public final EpgSettingBinding urlField;

    public EpgUrlSaveClickListener(EpgSettingBinding epgSettingBinding, EPGSettingActivity ePGSettingActivity) {
        this.urlField = epgSettingBinding;
        this.activity = ePGSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        EpgSettingBinding epgSettingBinding = this.urlField;
        Intrinsics.checkNotNullParameter(epgSettingBinding, "$this_apply");
        EPGSettingActivity ePGSettingActivity = this.activity;
        Intrinsics.checkNotNullParameter(ePGSettingActivity, "this$0");
        EditText editText = epgSettingBinding.editTextEpgUrl;
        str = editText.getText().toString();
        // The text is not trimmed, so a field holding only spaces passes this check.
        if (str.length() == 0) {
            editText.setError(ePGSettingActivity.getString(R.string.required));
            return;
        }
        // The prefix test is case-sensitive because ignoreCase is false: text beginning httpx
        // passes, while text beginning HTTP is rejected.
        if (!StringsKt.startsWith(str, "http", false)) {
            String string = ePGSettingActivity.getString(R.string.url_not_valid);
            if (string != null && string.length() != 0) {
                ToastUtils.show(3000, 3, string);
            }
            return;
        }
        // If the editor is null nothing is stored, but the success toast below is still shown.
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putString("epg_url", str);
            editor.apply();
        }
        String string2 = ePGSettingActivity.getString(R.string.save_successfully);
        if (string2 != null && string2.length() != 0) {
            ToastUtils.show(3000, 1, string2);
        }
    }
}
