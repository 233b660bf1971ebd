/*
 * Runs one of two stream actions on click, chosen by kind. Kind 0 treats the target as the
 * dashboard and launches a RefreshDialogCoroutine with the argument all, in the scope of its
 * stream category view model. Any other kind treats the target as the live player screen and shows
 * its EPG dialog. A target whose class does not match its kind fails the cast when clicked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.coroutines2.RefreshDialogCoroutine;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;
import com.player.devplayer.viewmodels.StreamCatViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StreamClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int kind;

    public StreamClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NewDashboardActivity activity = (NewDashboardActivity) target;
                int i = NewDashboardActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StreamCatViewModel viewModel = ((NewDashboardActivity) activity).getStreamCatViewModel();
                // Each click starts its own coroutine, which ends early if the view model's scope
                // is cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new RefreshDialogCoroutine(viewModel, activity, "all").run(continuation));
                break;
            }

            default: {
                StreamLiveExoIJKPlayerActivity activity = (StreamLiveExoIJKPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((StreamLiveExoIJKPlayerActivity) activity).showEpgDialog();
                break;
            }

        }
    }
}
