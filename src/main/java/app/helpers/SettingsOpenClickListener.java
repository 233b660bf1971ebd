/*
 * Opens this app's details page in system settings so the user can grant a permission, shows a
 * toast asking for it, and closes the dialog.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenbetix.R;
import hd.Intrinsics;

public final class SettingsOpenClickListener implements View.OnClickListener {

	public final Activity activity;
	public final Dialog dialog;

	public SettingsOpenClickListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Activity activity = this.activity;
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(activity, "$context");

		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		try {
			Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			// The package URI sends the settings screen to this app's own page rather than to the
			// settings home.
			intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
			activity.startActivityForResult(intent, 200);
			String string = activity.getString(R.string.grant_the_permission);

			if (!(string == null || string.length() == 0)) {
				ToastUtils.ToastBuilder.make(3000, 2, activity, string).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
