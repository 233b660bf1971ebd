/*
 * Passes the captured MultiUserDBModel to the adapter listener's onUserAdded when the view is
 * clicked, without changing any adapter state.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.MultiUserDBModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserItemClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final MultiUserDBModel model;

    public UserItemClickListener(UserAdapter userAdapter, MultiUserDBModel multiUserDBModel) {
        this.adapter = userAdapter;
        this.model = multiUserDBModel;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter userAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(userAdapter, "this$0");
        MultiUserDBModel multiUserDBModel = this.model;
        Intrinsics.checkNotNullParameter(multiUserDBModel, "$model");
        // The whole model is passed on, unlike UserIdClickListener, which sends only the id.
        userAdapter.getListener().onUserAdded(multiUserDBModel);
    }

}
