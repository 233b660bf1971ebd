/*
 * Gives typed access to the views of the activity_nigol layout: inflate builds the layout and
 * hands its root to bind, which looks up each view by id and returns a holder for them. Views
 * marked @NonNull must be present. Those marked @Nullable are read without a check and are null
 * when the layout lacks them. The included button row is wrapped in its own DialogButtonsBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.DialogButtonsBinding;

/**
 * Holds the views of res/layout/activity_nigol.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityNigolBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts the given view to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Optional: stays null when the layout has no textUrl view.
     */
    @Nullable
    public final TextView textUrl;
    @NonNull
    public final EditText etName;
    @Nullable
    public final LinearLayout inputLayoutP1;
    @NonNull
    public final EditText etP1;
    @Nullable
    public final ImageView ivEyes;
    @NonNull
    public final LinearLayout layoutP2;
    @NonNull
    public final EditText etP2;
    @Nullable
    public final LinearLayout inputLayoutP3;
    @NonNull
    public final EditText etP3;
    @NonNull
    public final Button buttonVpn;
    /**
     * A nested binding over the included layout, built by DialogButtonsBinding.bind.
     */
    @NonNull
    public final DialogButtonsBinding includedButton;

    public ActivityNigolBinding(@NonNull ConstraintLayout rootView,
                                @Nullable TextView textUrl,
                                @NonNull EditText etName,
                                @Nullable LinearLayout inputLayoutP1,
                                @NonNull EditText etP1,
                                @Nullable ImageView ivEyes,
                                @NonNull LinearLayout layoutP2,
                                @NonNull EditText etP2,
                                @Nullable LinearLayout inputLayoutP3,
                                @NonNull EditText etP3,
                                @NonNull Button buttonVpn,
                                @NonNull DialogButtonsBinding includedButton) {
        this.rootView = rootView;
        this.textUrl = textUrl;
        this.etName = etName;
        this.inputLayoutP1 = inputLayoutP1;
        this.etP1 = etP1;
        this.ivEyes = ivEyes;
        this.layoutP2 = layoutP2;
        this.etP2 = etP2;
        this.inputLayoutP3 = inputLayoutP3;
        this.etP3 = etP3;
        this.buttonVpn = buttonVpn;
        this.includedButton = includedButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNigolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the parent only supplies layout params, then
     * adds the root itself when asked; passing true needs a non-null parent.
     */
    @NonNull
    public static ActivityNigolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nigol, parent, false);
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
    public static ActivityNigolBinding bind(@NonNull View rootView) {
        // Holds the id of the last required view checked, so after a break it names the view that
        // was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw.
        missingId: {
            // Optional views are looked up without a null check.
            TextView textUrl = ViewBindings.findChildViewById(rootView, R.id.textUrl);
            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            LinearLayout inputLayoutP1 = ViewBindings.findChildViewById(rootView, R.id.inputLayoutP1);
            id = R.id.etP1;
            EditText etP1 = ViewBindings.findChildViewById(rootView, id);
            if (etP1 == null) {
                break missingId;
            }
            ImageView ivEyes = ViewBindings.findChildViewById(rootView, R.id.ivEyes);
            id = R.id.layoutP2;
            LinearLayout layoutP2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutP2 == null) {
                break missingId;
            }
            id = R.id.etP2;
            EditText etP2 = ViewBindings.findChildViewById(rootView, id);
            if (etP2 == null) {
                break missingId;
            }
            LinearLayout inputLayoutP3 = ViewBindings.findChildViewById(rootView, R.id.inputLayoutP3);
            id = R.id.etP3;
            EditText etP3 = ViewBindings.findChildViewById(rootView, id);
            if (etP3 == null) {
                break missingId;
            }
            id = R.id.buttonVpn;
            Button buttonVpn = ViewBindings.findChildViewById(rootView, id);
            if (buttonVpn == null) {
                break missingId;
            }
            id = R.id.includedButton;
            // Found as a plain View, since its binding is built from it below.
            View includedButtonView = ViewBindings.findChildViewById(rootView, id);
            if (includedButtonView == null) {
                break missingId;
            }
            DialogButtonsBinding includedButton = DialogButtonsBinding.bind(includedButtonView);
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityNigolBinding((ConstraintLayout) rootView, textUrl, etName, inputLayoutP1, etP1, ivEyes, layoutP2, etP2, inputLayoutP3, etP3, buttonVpn, includedButton);
        }
        // getResourceName gives the full package:type/entry name, so the message shows which id is
        // missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
