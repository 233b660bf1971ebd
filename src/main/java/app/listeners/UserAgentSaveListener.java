/*
 * Click listener with two behaviors picked by type. Type 0 checks and saves the user agent typed
 * into a FilterDialogBinding from GeneralSettingActivity and toasts on success. Any other type
 * runs a ConfirmAction and then dismisses its Dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.helpers.CacheManager;
import app.helpers.ToastUtils;
import app.parental.AppPreferences;
import callbacks.ConfirmAction;
import com.player.devplayer.activities.AppActivity;
import com.player.devplayer.activities.GeneralSettingActivity;
import com.fenbetix.R;
import ui.binding.FilterDialogBinding;

public final class UserAgentSaveListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	/**
	 * The binding for type 0 and the Dialog otherwise, while target is the GeneralSettingActivity
	 * or the ConfirmAction.
	 */
	public final Object extra;
	
	public UserAgentSaveListener(int type, Object target, Object extra)
	{
		this.type = type;
		this.target = target;
		this.extra = extra;
	}
	
	@Override
	public final void onClick(View view)
	{
		Object extra = this.extra;
		switch (type)
		{
			case 0:
			{
				Context context = (GeneralSettingActivity) target;
				FilterDialogBinding this_apply = (FilterDialogBinding) extra;
				// The keyboard is hidden before the check, so it closes even when the entry is
				// rejected.
				CacheManager.hideKeyboard(context, view);
				String userAgent = this_apply.searchEditText.getText().toString();
				
				boolean isEmpty = false;
				// Only a zero-length entry is rejected; whitespace such as " " counts as filled
				// and is saved unchanged.
				if (userAgent.length() == 0) { isEmpty = true; }
				if (isEmpty)
				{
					this_apply.searchEditText.setError(context.getString(R.string.required));
					this_apply.searchEditText.requestFocus();
				}
				else
				{
					SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putString("userAgent", userAgent); editor.apply(); }
					
					String message = context.getString(R.string.Refreshed);
					isEmpty = false;
					if ((message == null) || (message.length() == 0)) { isEmpty = true; }
					if (!isEmpty)
					{
						ToastUtils.show(3000, 1, message);
					}
				}
			}
			break;
			default:
			{
				ConfirmAction alertBoxCallBack = (ConfirmAction) target;
				Dialog dialog = (Dialog) extra;
				// Confirmation runs before dismissal, so if onConfirm throws, the dialog stays
				// open.
				alertBoxCallBack.onConfirm();
				dialog.dismiss();
			}
			break;
		}
	}
}
