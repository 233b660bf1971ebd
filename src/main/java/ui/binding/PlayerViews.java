package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Holds the views of res/layout/layout_exo_player.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class PlayerViews implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final View targetView;
    @NonNull
    public final ImageButton controlsButton;
    @NonNull
    public final TextView aspectRatioText;

    public PlayerViews(@NonNull View rootView,
                       @NonNull StyledPlayerView playerView,
                       @NonNull View targetView,
                       @NonNull ImageButton controlsButton,
                       @NonNull TextView aspectRatioText) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.targetView = targetView;
        this.controlsButton = controlsButton;
        this.aspectRatioText = aspectRatioText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerViews inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_exo_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static PlayerViews bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.targetView;
            View targetView = ViewBindings.findChildViewById(rootView, id);
            if (targetView == null) {
                break missingId;
            }
            id = R.id.controlsButton;
            ImageButton controlsButton = ViewBindings.findChildViewById(rootView, id);
            if (controlsButton == null) {
                break missingId;
            }
            id = R.id.aspectRatioText;
            TextView aspectRatioText = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioText == null) {
                break missingId;
            }
            return new PlayerViews((View) rootView, playerView, targetView, controlsButton, aspectRatioText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
