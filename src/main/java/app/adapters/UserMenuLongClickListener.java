/*
 * Handles a long press on a user row by showing the adapter's popup menu, anchored on the pressed
 * view, for the captured MultiUserDBModel.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.MultiUserDBModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuLongClickListener implements View.OnLongClickListener {
    public final UserAdapter adapter;
    public final MultiUserDBModel model;

    public UserMenuLongClickListener(UserAdapter userAdapter, MultiUserDBModel multiUserDBModel) {
        this.adapter = userAdapter;
        this.model = multiUserDBModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        UserAdapter userAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(userAdapter, "this$0");
        MultiUserDBModel multiUserDBModel = this.model;
        Intrinsics.checkNotNullParameter(multiUserDBModel, "$model");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        userAdapter.showPopupMenu(view, multiUserDBModel);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

}
