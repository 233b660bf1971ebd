/*
 * Has two modes, picked by the constructor used: with an Activity it dismisses the dialog and ends
 * the whole app; with an IndexCallback it reports selection 1 and dismisses the dialog.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.callback.IndexCallback;
import hd.Intrinsics;

public final class DismissExitClickListener implements View.OnClickListener {

	/**
	 * 0 means target is an Activity and 1 means it is an IndexCallback; onClick casts target by
	 * this value.
	 */
	public final int action;
	public final Object target;
	public final Dialog dialog;

	public DismissExitClickListener(IndexCallback indexCallback, Dialog dialog) {
		this.action = 1;
		this.target = indexCallback;
		this.dialog = dialog;
	}

	public DismissExitClickListener(Activity activity, Dialog dialog) {
		this.action = 0;
		this.dialog = dialog;
		this.target = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Object target = this.target;
		Dialog dialog = this.dialog;
		switch (action) {
			case 0:
				Activity activity = (Activity) target;

				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				Intrinsics.checkNotNullParameter(activity, "$context");
				dialog.dismiss();
				activity.finishAffinity();
				activity.finishAndRemoveTask();
				// Kills the process and calls System.exit; the throw after them ends the case so
				// it cannot fall through into the default branch.
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(1);
				throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
			default:
				IndexCallback indexCallback = (IndexCallback) target;

				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				// A null callback is allowed; the dialog is still dismissed.
				if (indexCallback != null) {
					indexCallback.onSelected(1);
				}
				dialog.dismiss();
				return;
		}
	}
}
