/*
 * Handles clicks in two branches keyed by caseId. With 0 it picks an installed app as a player,
 * and any other value runs a simple done action and closes its dialog. The two Object slots must
 * hold an InstalledAppAdapter and an ApplicationInfo for 0, or an OnSimpleActionListener and a
 * Dialog otherwise.
 */
package app.adapters;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listener.OnSimpleActionListener;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                InstalledAppAdapter installedAppAdapter = (InstalledAppAdapter) this.first;
                ApplicationInfo applicationInfo = (ApplicationInfo) this.second;
                Intrinsics.checkNotNullParameter(installedAppAdapter, "this$0");
                Intrinsics.checkNotNullParameter(applicationInfo, "$model");
                // Reports the package name together with the app's display label, resolved through the
                // adapter's package manager.
                installedAppAdapter.listener.onPlayerSelected(applicationInfo.packageName, applicationInfo.loadLabel(installedAppAdapter.packageManager).toString());
                return;
            default:
                OnSimpleActionListener onSimpleActionListener = (OnSimpleActionListener) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(onSimpleActionListener, "$callBack");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // onDone runs before dismiss, so the callback fires while the dialog is still
                // showing.
                onSimpleActionListener.onDone();
                dialog.dismiss();
                return;
        }
    }
}
