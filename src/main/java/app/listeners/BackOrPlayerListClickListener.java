/*
 * Routes a click to one of three actions picked by the type fixed at construction. The target is
 * cast only inside the chosen branch, so a target of the wrong kind fails on the click, not when
 * the listener is built.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.AppLanguageActivity;
import com.player.devplayer.activities.PlayerSelectionActivity;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;

/**
 * Type 0 goes back on an AppLanguageActivity, and 1 opens the external player list from a
 * PlayerSelectionActivity. Any other type passes the clicked view to a Function1 target.
 */
public final class BackOrPlayerListClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	
	public BackOrPlayerListClickListener(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view)
	{
		Context thiz;
		switch (type)
		{
			case 0:
			{
				AppLanguageActivity this$0 = (AppLanguageActivity) target;
				int i = AppLanguageActivity.DEFAULT_VALUE;
				// Going through the dispatcher lets any enabled back callbacks of the activity
				// handle the press first.
				this$0.getOnBackPressedDispatcher().onBackPressed();
			}
			break;
			case 1:
			{
				PlayerSelectionActivity this$1 = (PlayerSelectionActivity) target;
				int i = PlayerSelectionActivity.NO_REQUEST;
				thiz = this$1;
				Intent intent = new Intent(thiz, ShowExternalPlayerListActivity.class);
				thiz.startActivity(intent);
			}
			break;
			default:
			{
				// The generic cast is unchecked, so any Function1 passes here; whatever invoke
				// returns is discarded.
				@SuppressWarnings("unchecked")
				kotlin.jvm.functions.Function1<View, ?> listener = (kotlin.jvm.functions.Function1<View, ?>) target;
				listener.invoke(view);
			}
			break;
		}
	}
}
