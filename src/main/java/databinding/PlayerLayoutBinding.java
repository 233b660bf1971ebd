/*
 * Gives typed access to the player screen: an ExoPlayer StyledPlayerView inside a frame, a lock
 * button and a controls button, aspect-ratio and input text views, info, rewind and forward
 * layouts, and volume and brightness groups. Each of those two groups is a layout, a progress bar
 * and a text view, and the volume group also has an image. inflate inflates the layout and hands
 * the root to bind, which resolves eighteen children by id in a fixed order and then builds the
 * holder in one constructor call. Every field is final, so the holder never changes after bind;
 * getRoot returns the RelativeLayout that bind cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
public final class PlayerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * playerContainer and the other views are each looked up from the root's subtree, so any of
     * them may sit at any depth, not just as a direct child.
     */
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final StyledPlayerView playerView;
    /**
     * Typed as plain View, so whatever view the layout has under targetView binds without a
     * narrower cast.
     */
    @NonNull
    public final View targetView;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ImageButton lockButton;
    @NonNull
    public final ImageButton controlsButton;
    @NonNull
    public final TextView aspectRatioText;
    @NonNull
    public final TextView inputText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout rewindLayout;
    @NonNull
    public final LinearLayout forwardLayout;
    @NonNull
    public final LinearLayout volumeLayout;
    @NonNull
    public final ImageView volumeImage;
    @NonNull
    public final ProgressBar volumeProgress;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final LinearLayout brightnessLayout;
    @NonNull
    public final ProgressBar brightnessProgress;
    @NonNull
    public final TextView brightnessText;

    /**
     * Many parameters share a type (six LinearLayouts, four TextViews, two ImageButtons, two
     * ProgressBars), so bind's argument order must match this list exactly; a swap compiles and
     * binds the wrong view.
     */
    public PlayerLayoutBinding(@NonNull RelativeLayout rootView,
                               @NonNull FrameLayout playerContainer,
                               @NonNull StyledPlayerView playerView,
                               @NonNull View targetView,
                               @NonNull LinearLayout controlsLayout,
                               @NonNull ImageButton lockButton,
                               @NonNull ImageButton controlsButton,
                               @NonNull TextView aspectRatioText,
                               @NonNull TextView inputText,
                               @NonNull LinearLayout infoLayout,
                               @NonNull LinearLayout rewindLayout,
                               @NonNull LinearLayout forwardLayout,
                               @NonNull LinearLayout volumeLayout,
                               @NonNull ImageView volumeImage,
                               @NonNull ProgressBar volumeProgress,
                               @NonNull TextView volumeText,
                               @NonNull LinearLayout brightnessLayout,
                               @NonNull ProgressBar brightnessProgress,
                               @NonNull TextView brightnessText) {
        // Each field takes the same-named argument with no check here, so the NonNull promises
        // rely on bind having rejected any missing view.
        this.rootView = rootView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.targetView = targetView;
        this.controlsLayout = controlsLayout;
        this.lockButton = lockButton;
        this.controlsButton = controlsButton;
        this.aspectRatioText = aspectRatioText;
        this.inputText = inputText;
        this.infoLayout = infoLayout;
        this.rewindLayout = rewindLayout;
        this.forwardLayout = forwardLayout;
        this.volumeLayout = volumeLayout;
        this.volumeImage = volumeImage;
        this.volumeProgress = volumeProgress;
        this.volumeText = volumeText;
        this.brightnessLayout = brightnessLayout;
        this.brightnessProgress = brightnessProgress;
        this.brightnessText = brightnessText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Declared as RelativeLayout, narrower than the View that ViewBinding promises, so callers
        // can use the root as a RelativeLayout without a cast.
        return rootView;
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's layout_ attributes from the XML are not applied
        // until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; addView below does so only on request, and with
        // attachToParent true a null parent throws NullPointerException there.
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
    public static PlayerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break carries the missing view's id to the
        // throw after the block; the order here decides which id is reported when several are
        // missing.
        missingId: {
            // This is the first lookup, so a layout missing playerContainer reports that id even
            // if other views are missing too.
            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }
            id = R.id.playerView;
            // The lookup result is assigned straight to the declared type; a view of another class
            // under playerView fails with ClassCastException rather than the missing-view message.
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.targetView;
            View targetView = ViewBindings.findChildViewById(rootView, id);
            if (targetView == null) {
                break missingId;
            }
            id = R.id.controlsLayout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.lockButton;
            ImageButton lockButton = ViewBindings.findChildViewById(rootView, id);
            if (lockButton == null) {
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
            id = R.id.inputText;
            TextView inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.rewindLayout;
            LinearLayout rewindLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewindLayout == null) {
                break missingId;
            }
            id = R.id.forwardLayout;
            LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
            if (forwardLayout == null) {
                break missingId;
            }
            // The volume group takes four lookups (layout, image, progress bar and text), while
            // the brightness group below has no image.
            id = R.id.volumeLayout;
            LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (volumeLayout == null) {
                break missingId;
            }
            id = R.id.volumeImage;
            ImageView volumeImage = ViewBindings.findChildViewById(rootView, id);
            if (volumeImage == null) {
                break missingId;
            }
            id = R.id.volumeProgress;
            ProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
            if (volumeProgress == null) {
                break missingId;
            }
            id = R.id.volumeText;
            TextView volumeText = ViewBindings.findChildViewById(rootView, id);
            if (volumeText == null) {
                break missingId;
            }
            id = R.id.brightnessLayout;
            LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
            if (brightnessLayout == null) {
                break missingId;
            }
            id = R.id.brightnessProgress;
            ProgressBar brightnessProgress = ViewBindings.findChildViewById(rootView, id);
            if (brightnessProgress == null) {
                break missingId;
            }
            id = R.id.brightnessText;
            TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
            if (brightnessText == null) {
                break missingId;
            }
            // All eighteen ids resolved; the root itself must be a RelativeLayout or this cast
            // throws ClassCastException.
            return new PlayerLayoutBinding((RelativeLayout) rootView, playerContainer, playerView, targetView, controlsLayout, lockButton, controlsButton, aspectRatioText, inputText, infoLayout, rewindLayout, forwardLayout, volumeLayout, volumeImage, volumeProgress, volumeText, brightnessLayout, brightnessProgress, brightnessText);
        }
        // Example: if only brightnessText is missing, every earlier lookup succeeds, id ends at
        // R.id.brightnessText, and the message names something like package:id/brightnessText.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
