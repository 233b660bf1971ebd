package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;

/**
 * Binds the default player's view: the player helper itself is the root, built in code.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final IJKPlayerHelper playerHelper;

    public PlayerBinding(@NonNull View rootView, @NonNull IJKPlayerHelper playerHelper) {
        this.rootView = rootView;
        this.playerHelper = playerHelper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
