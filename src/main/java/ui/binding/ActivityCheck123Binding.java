/*
 * Wraps the activity_check123 layout: a LinearLayout root that holds two required text views.
 * inflate builds the tree and hands it to bind, which checks the two ids in order and throws,
 * naming the first one that is absent.
 */
package ui.binding;

import com.fenbetix.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root row with two text views. The constructor stores the references as given, and
 * getRoot returns the root layout.
 */
public final class ActivityCheck123Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * References are stored unchecked; only bind proves they are non-null.
     */
    public ActivityCheck123Binding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                             @NonNull TextView secondText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ActivityCheck123Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheck123Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but attaching is done separately, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_check123, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds activity_check123: firstText is tvCheckLink and secondText tvCheckMessage.
     */
    public static ActivityCheck123Binding bind(View rootView) {
        // id is reassigned only after the first view is found. Example: if tvCheckLink is present
        // and tvCheckMessage is missing, id is R.id.tvCheckMessage when the throw is reached.
        int id = R.id.tvCheckLink;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.tvCheckMessage;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // This cast throws ClassCastException when the root is not a LinearLayout.
                return new ActivityCheck123Binding((LinearLayout) rootView, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
