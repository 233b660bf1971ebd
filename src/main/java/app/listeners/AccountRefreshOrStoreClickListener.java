/*
 * Routes a click to one of two screen actions, chosen by the kind passed at construction. Kind 0
 * treats the target as the account info screen and launches a coroutine in its view model's scope
 * that refreshes account info. Any other kind treats the target as the other-app screen and opens
 * a Play Store listing through IntentUtils, using the screen's path separator value. The target
 * must be of the class its kind expects, or the cast throws ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.coroutines2.RefreshAccountInfoContinuationKt;
import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.OtherAppActivity;
import com.player.devplayer.viewmodels.LogViewModel;
import app.helpers.IntentUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountRefreshOrStoreClickListener implements View.OnClickListener {
    public final BaseBindingActivity target;
    public final int kind;

    public AccountRefreshOrStoreClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.kind = i;
        this.target = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the account refresh; every other value, negatives included, falls through
        // to the store branch.
        switch (kind) {
            case 0: {
                AccountInfoActivity activity = (AccountInfoActivity) target;
                int i = AccountInfoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LogViewModel viewModel = ((AccountInfoActivity) activity).getViewModel();
                // Launching in the view model scope ties the refresh to the view model's lifetime,
                // so the work is cancelled when that scope is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RefreshAccountInfoContinuationKt.refreshAccountInfo(viewModel, continuation));
                break;
            }

            default: {
                OtherAppActivity activity = (OtherAppActivity) target;
                int i = OtherAppActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                IntentUtils.openPlayStore(activity, ((OtherAppActivity) activity).getPathSeparator());
                break;
            }

        }
    }
}
