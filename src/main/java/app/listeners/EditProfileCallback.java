/*
 * Context-available listener for EditProfileActivity. It reads the injected flag on the base class
 * and, the first time only, casts the Hilt component from generatedComponent() to
 * EditProfileActivityMembersInjector.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.EditProfileActivity;

/**
 * Calls injectEditProfileActivity on the object returned by g(), only on the first call for this activity.
 */
public final class EditProfileCallback implements OnContextAvailableListener {
    public final EditProfileActivityBase activity;

    public EditProfileCallback(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        EditProfileActivityBase editProfileActivityBase = this.activity;
        if (!editProfileActivityBase.injected) {
            // Setting the flag before injecting keeps a later or nested context callback from
            // injecting a second time.
            editProfileActivityBase.injected = true;
            EditProfileActivityMembersInjector refreshable = (EditProfileActivityMembersInjector) editProfileActivityBase.generatedComponent();
            EditProfileActivity editProfileActivity = (EditProfileActivity) editProfileActivityBase;
            refreshable.injectEditProfileActivity();
        }
    }
}
