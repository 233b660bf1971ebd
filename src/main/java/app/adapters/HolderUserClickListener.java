package app.adapters;

import android.view.View;

import com.player.devplayer.models.MultiUserDBModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Remove action on a swiped user row. swipeLayout.e(true) runs before the removal is reported to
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
        UserAdapter userAdapter = this.adapter;
        MultiUserDBModel multiUserDBModel = this.model;
        userViewHolder.swipeLayout.e(true);
        userAdapter.listener.onUserRemove(multiUserDBModel);
    }
}
