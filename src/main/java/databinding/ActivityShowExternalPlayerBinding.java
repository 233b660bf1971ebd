/*
 * Gives typed access to the external-player list screen: its app bar, list, empty-state block,
 * progress block and two ad containers. inflate builds the view tree and passes its root to bind.
 * bind finds each child by id, turns the three included blocks into their own binding objects, and
 * only then constructs this holder. Every field is final and set once, and getRoot returns the
 * same ConstraintLayout that bind cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import com.fenbetix.databinding.LayoutAppBarBinding;
import com.fenbetix.databinding.LayoutNoDataBinding;
import com.fenbetix.databinding.LayoutProgressBinding;

/**
 * Holds the views of res/layout/activity_show_external_player.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityShowExternalPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LayoutAppBarBinding includeAppBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutNoDataBinding includeNoDataLayout;
    @NonNull
    public final LayoutProgressBinding includeProgressBar;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * bind fills this in parameter order; rlAds and rlAds2 share a type, so their relative order
     * here and in that call must stay the same.
     */
    public ActivityShowExternalPlayerBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LayoutAppBarBinding includeAppBar,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull LayoutNoDataBinding includeNoDataLayout,
                                             @NonNull LayoutProgressBinding includeProgressBar,
                                             @NonNull RelativeLayout rlAds,
                                             @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.recyclerView = recyclerView;
        this.includeNoDataLayout = includeNoDataLayout;
        this.includeProgressBar = includeProgressBar;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowExternalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container-derived layout params until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowExternalPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does, so attachToParent true
        // needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_show_external_player, parent, false);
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
    public static ActivityShowExternalPlayerBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block used as a jump target: every failed lookup breaks to the code after it,
        // with id still set to the id it just tried.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            LayoutAppBarBinding includeAppBar = LayoutAppBarBinding.bind(includeAppBarView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.includeNoDataLayout;
            View includeNoDataLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataLayoutView == null) {
                break missingId;
            }
            // Each included block is wrapped as soon as it is found, so its binding's bind call
            // runs before the remaining ids here are checked.
            LayoutNoDataBinding includeNoDataLayout = LayoutNoDataBinding.bind(includeNoDataLayoutView);
            id = R.id.includeProgressBar;
            View includeProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBarView == null) {
                break missingId;
            }
            LayoutProgressBinding includeProgressBar = LayoutProgressBinding.bind(includeProgressBarView);
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            id = R.id.rlAds2;
            RelativeLayout rlAds2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAds2 == null) {
                break missingId;
            }
            // All six lookups passed; the cast assumes the root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ActivityShowExternalPlayerBinding((ConstraintLayout) rootView, includeAppBar, recyclerView, includeNoDataLayout, includeProgressBar, rlAds, rlAds2);
        }
        // Reached only through a break; for example, a missing includeProgressBar leaves id at
        // R.id.includeProgressBar, and the message ends in a name like
        // package:id/includeProgressBar.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
