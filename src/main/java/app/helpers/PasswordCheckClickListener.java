/*
 * Validates the parental-control password dialog in one of two modes fixed at construction. When
 * requirePassword is true it sets a new password: both fields must be non-empty and equal, and the
 * value is stored as the tag of a new CategoryModel through insertCategoryOrPassword with true.
 * Otherwise the single input is compared with savedPassword. Each failure puts an error on the
 * field, shakes it and focuses it, leaving the dialog open; success calls onAction and then
 * dismisses.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import app.parental.ParentalControlDatabase;
import com.player.devplayer.activities.ParentalControlActivity;
import com.player.devplayer.models.CategoryModel;
import com.fenbetix.R;
import hd.Intrinsics;
import listener.OnSimpleActionListener;

public final class PasswordCheckClickListener implements View.OnClickListener {

	public final EditText input;
	/**
	 * True when creating a password with confirmation; false when checking against savedPassword,
	 * in which case confirmInput is never read.
	 */
	public final boolean requirePassword;
	public final EditText confirmInput;
	public final Context context;
	public final ParentalControlDatabase database;
	public final OnSimpleActionListener callBack;
	public final Dialog dialog;
	/**
	 * Read only in check mode, where the typed text must match it exactly, case included.
	 */
	public final String savedPassword;


	public PasswordCheckClickListener(EditText input, boolean requirePassword, EditText confirmInput, Context context, ParentalControlDatabase database, ParentalControlActivity.PasswordResultCallback callBack, Dialog dialog, String savedPassword) {
		this.input = input;
		this.requirePassword = requirePassword;
		this.confirmInput = confirmInput;
		this.context = context;
		this.database = database;
		this.callBack = callBack;
		this.dialog = dialog;
		this.savedPassword = savedPassword;
	}

	@Override
	public final void onClick(View view) {
		ParentalControlDatabase database = this.database;
		Intrinsics.checkNotNullParameter(database, "$parentalControlDataBase");
		OnSimpleActionListener callBack = this.callBack;
		Intrinsics.checkNotNullParameter(callBack, "$callBack");
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		EditText input = this.input;
		String password = input.getText().toString();
		boolean requirePassword = this.requirePassword;
		Context context = this.context;
		if (requirePassword) {
			// A new password has to be typed twice.
			EditText confirmInput = this.confirmInput;
			String confirmPassword = confirmInput.getText().toString();
			// The checks stop at the first failure, in this order: empty password, empty
			// confirmation, mismatch; so each click marks only one field.
			if (TextUtils.isEmpty(password)) {
				input.setError(context.getString(R.string.required));
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
				Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(activity, R.anim.shake)");
				input.startAnimation(animation);
				input.requestFocus();
				input.requestFocusFromTouch();
			} else if (TextUtils.isEmpty(confirmPassword)) {
				confirmInput.setError(context.getString(R.string.required));
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
				Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(activity, R.anim.shake)");
				confirmInput.startAnimation(animation);
				confirmInput.requestFocus();
				confirmInput.requestFocusFromTouch();
			} else if (!Intrinsics.areEqual(password, confirmPassword)) {
				confirmInput.setError(context.getString(R.string.mismatch));
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
				Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(activity, R.anim.shake)");
				confirmInput.startAnimation(animation);
				confirmInput.requestFocus();
				confirmInput.requestFocusFromTouch();
			} else {
				CategoryModel categoryModel = new CategoryModel();
				categoryModel.setTag(password);
				// The new password is stored before onAction runs and before the dialog closes.
				database.insertCategoryOrPassword(categoryModel, true);
				callBack.onAction();
				dialog.dismiss();
			}
		} else if (TextUtils.isEmpty(password)) {
			input.setError(context.getString(R.string.required));
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
			Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(activity, R.anim.shake)");
			input.startAnimation(animation);
			input.requestFocus();
			input.requestFocusFromTouch();
		} else if (!Intrinsics.areEqual(password, this.savedPassword)) {
			input.setError(context.getString(R.string.invalid_password));
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
			Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(activity, R.anim.shake)");
			input.startAnimation(animation);
			input.requestFocus();
			input.requestFocusFromTouch();
		} else {
			callBack.onAction();
			dialog.dismiss();
		}
	}
}
