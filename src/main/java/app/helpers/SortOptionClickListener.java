/*
 * Handles the sort dialog's confirm button: it reads which radio button is checked, saves the
 * matching sort code for the given content type through AppUtils.saveSortOrder, tells the
 * callback, and dismisses the dialog.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;

import com.fenbetix.R;
import hd.Intrinsics;
import listener.SortCallback;
import ui.binding.SortAlertBinding;

public final class SortOptionClickListener implements View.OnClickListener {
    public final SortAlertBinding sheet;
    public final String type;
    public final SortCallback callBack;
    public final Dialog dialog;

    public SortOptionClickListener(SortAlertBinding sheet, String type, SortCallback callBack, Dialog dialog) {
        this.sheet = sheet;
        this.type = type;
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SortAlertBinding sheet = this.sheet;
        String type = this.type;
        SortCallback callBack = this.callBack;
        Dialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(sheet, "$this_apply");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Codes by button: rbTopAdded 1, rbAtoZ 2, rbZtoA 3, rbChannelAsc 4, rbChannelDesc 5; no
        // checked button, which returns -1, or any other id saves 0.
        switch (sheet.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbAtoZ:
                AppUtils.saveSortOrder(type, "2");
                break;
            case R.id.rbChannelAsc:
                AppUtils.saveSortOrder(type, "4");
                break;
            case R.id.rbChannelDesc:
                AppUtils.saveSortOrder(type, "5");
                break;
            case R.id.rbTopAdded:
                AppUtils.saveSortOrder(type, "1");
                break;
            case R.id.rbZtoA:
                AppUtils.saveSortOrder(type, "3");
                break;
            default:
                AppUtils.saveSortOrder(type, "0");
                break;
        }
        // The code is saved before onSortSelected runs, and the dialog closes last.
        callBack.onSortSelected();
        dialog.dismiss();
    }
}
