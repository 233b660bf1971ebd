/*
 * Wraps the title text and back icon of the app bar layout in one object built from a root view
 * that is already inflated. bind looks each view up, and only when every required one is found
 * does it call the constructor, whose fields then stay fixed; getRoot hands back the root it was
 * given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_app_bar.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleText;
    /**
     * backButton and backImage are both looked up by the same id, so after bind they hold one and
     * the same ImageView.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView backImage;

    public AppBarBinding(@NonNull View rootView,
                         @NonNull TextView titleText,
                         @NonNull ImageView backButton,
                         @NonNull ImageView backImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.backImage = backImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still holding the id that failed.
        missingId: {
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Uses the same id as the lookup above, so this succeeds whenever that one did.
            id = R.id.ivBack;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            return new AppBarBinding((View) rootView, titleText, backButton, backImage);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
