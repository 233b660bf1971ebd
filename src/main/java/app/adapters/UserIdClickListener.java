/*
 * Handles a tap on a user row by passing only the model's user id to the adapter listener's
 * onUserSelected.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.MultiUserDBModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final MultiUserDBModel model;

    public UserIdClickListener(UserAdapter userAdapter, MultiUserDBModel multiUserDBModel) {
        this.adapter = userAdapter;
        this.model = multiUserDBModel;
    }

    @Override
    public final void onClick(View view) {
        UserAdapter userAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(userAdapter, "this$0");
        MultiUserDBModel multiUserDBModel = this.model;
        Intrinsics.checkNotNullParameter(multiUserDBModel, "$model");
        // The id is read through getUserid when the click happens; the model object itself is not
        // passed on.
        userAdapter.getListener().onUserSelected(multiUserDBModel.getUserid());
    }

}
