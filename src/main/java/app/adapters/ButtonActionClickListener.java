/*
 * Handles clicks for two unrelated screens, chosen by caseId at construction: case 0 opens a
 * remove-player popup for an external-player row, and every other value runs the confirm button of
 * an agreement dialog. The three Object slots are cast differently in each branch, so the
 * constructor arguments must match the caseId: adapter, model and view holder for 0; checkbox,
 * dialog and activity otherwise.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.player.devplayer.activities.AppActivity;
import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import app.parental.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.ToastUtils;

public final class ButtonActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 is the player popup and any other number, not just 1, takes
     * the agreement branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public ButtonActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ExternalPlayerAdapter externalPlayerAdapter = (ExternalPlayerAdapter) this.first;
                ExternalPlayerModelClass externalPlayerModelClass = (ExternalPlayerModelClass) this.second;
                ExternalPlayerAdapter.AppViewHolder appViewHolder = (ExternalPlayerAdapter.AppViewHolder) this.third;
                Intrinsics.checkNotNullParameter(externalPlayerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(externalPlayerModelClass, "$model");
                Intrinsics.checkNotNullParameter(appViewHolder, "this$1");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                String packageName = externalPlayerModelClass.getPackageName();
                // Read when the click happens rather than when the row was bound; RecyclerView
                // returns -1 (NO_POSITION) if the holder is no longer bound, and that value is
                // passed on unchanged.
                int position = appViewHolder.getBindingAdapterPosition();
                PopupMenu popupMenu = new PopupMenu(externalPlayerAdapter.getContext(), view);
                popupMenu.inflate(R.menu.menu_remove_player);
                // The menu listener gets the package name and position captured at this click, not
                // values read later.
                popupMenu.setOnMenuItemClickListener(new PlayerMenuItemClickListener(externalPlayerAdapter, position, packageName, popupMenu));
                popupMenu.show();
                return;
            default:
                CheckBox checkBox = (CheckBox) this.first;
                Dialog dialog = (Dialog) this.second;
                Activity activity = (Activity) this.third;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$context");
                // Only a ticked checkbox records acceptance and closes the dialog; otherwise the
                // dialog stays open and an error toast is shown.
                if (checkBox.isChecked()) {
                    SharedPreferences.Editor editor = AppPreferences.editor;
                    // The shared editor can be null, in which case nothing is saved but the dialog
                    // is still dismissed.
                    if (editor != null) {
                        editor.putBoolean("showAgreement", true);
                        editor.apply();
                    }
                    dialog.dismiss();
                    return;
                }
                String string = activity.getString(R.string.accept_terms_error);
                // The toast is skipped when the resource string is null or empty.
                if (!(string == null || string.length() == 0)) {
                    ToastUtils.show(3000, 3, string);
                }
                return;
        }
    }
}
