/*
 * Dismisses its dialog and then calls onAction on the given listener, whereas the cancel handler
 * calls onDone instead.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;

import hd.Intrinsics;
import listener.OnSimpleActionListener;

public final class OkCallbackClickListener implements View.OnClickListener {

	public final Dialog dialog;
	public final OnSimpleActionListener callBack;

	public OkCallbackClickListener(Dialog dialog, OnSimpleActionListener callBack) {
		this.dialog = dialog;
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		OnSimpleActionListener callBack = this.callBack;
		Intrinsics.checkNotNullParameter(callBack, "$callBack");
		// onAction runs only after dismiss has returned.
		dialog.dismiss();
		callBack.onAction();
	}
}
