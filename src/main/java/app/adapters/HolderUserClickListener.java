/*
 * Handles a click on a user row by closing the row's swipe layout and then passing the row's
 * MultiUserDBModel to the adapter listener's onUserRemoved.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.MultiUserDBModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit action on a swiped user row. The row is swiped shut before the edit is reported to
 * the listener.
 */
public final class HolderUserClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final UserAdapter.UserViewHolder holder;
    public final MultiUserDBModel model;

    public HolderUserClickListener(UserAdapter.UserViewHolder userViewHolder, UserAdapter userAdapter, MultiUserDBModel multiUserDBModel) {
        this.holder = userViewHolder;
        this.adapter = userAdapter;
        this.model = multiUserDBModel;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter.UserViewHolder userViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(userViewHolder, "$holder");
        UserAdapter userAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(userAdapter, "this$0");
        MultiUserDBModel multiUserDBModel = this.model;
        Intrinsics.checkNotNullParameter(multiUserDBModel, "$model");
        // The swipe layout is closed before the listener is called.
        userViewHolder.getSwipeLayout().close(true);
        // The model passed on is the one given when the listener was created; it is not read again
        // from the holder.
        userAdapter.getListener().onUserRemoved(multiUserDBModel);
    }
}
