/*
 * Exposes the account info layout's views as final fields. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up each view by id, builds nested bindings for the
 * two included layouts, and hands everything to the constructor. Callers set getRoot as their
 * content and read the text views and the two RelativeLayouts directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_account_info.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the included layout's own binding, built from the view with id includeAppBar rather
     * than that raw view.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvAccountStatus;
    @NonNull
    public final TextView tvExpriy;
    @NonNull
    public final TextView tvIsTrail;
    @NonNull
    public final TextView tvActiveConnection;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvMaxConnection;
    /**
     * Like includeAppBar, this holds the binding built from the included view with id
     * includeButton.
     */
    @NonNull
    public final DialogButtonsBinding includeButton;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * Stores the views as given, without checking them. bind is the path that confirms each view
     * exists before it calls this.
     */
    public ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AddEventBinding includeAppBar,
                                      @NonNull TextView tvUsername,
                                      @NonNull TextView tvAccountStatus,
                                      @NonNull TextView tvExpriy,
                                      @NonNull TextView tvIsTrail,
                                      @NonNull TextView tvActiveConnection,
                                      @NonNull TextView tvCreatedAt,
                                      @NonNull TextView tvMaxConnection,
                                      @NonNull DialogButtonsBinding includeButton,
                                      @NonNull RelativeLayout rlAds,
                                      @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.tvUsername = tvUsername;
        this.tvAccountStatus = tvAccountStatus;
        this.tvExpriy = tvExpriy;
        this.tvIsTrail = tvIsTrail;
        this.tvActiveConnection = tvActiveConnection;
        this.tvCreatedAt = tvCreatedAt;
        this.tvMaxConnection = tvMaxConnection;
        this.includeButton = includeButton;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    /**
     * Returns the top view of the inflated layout, which bind casts to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's XML layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent set to false even when attaching, so the addView below does
        // the attaching once. parent must not be null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_account_info, parent, false);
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
    public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        missingId: {
            // Each lookup assigns id before searching. The order of these steps therefore decides
            // which view is reported when several are absent; here includeAppBar is checked first.
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the later lookups
            // run.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.tvAccountStatus;
            TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountStatus == null) {
                break missingId;
            }
            id = R.id.tvExpriy;
            TextView tvExpriy = ViewBindings.findChildViewById(rootView, id);
            if (tvExpriy == null) {
                break missingId;
            }
            id = R.id.tvIsTrail;
            TextView tvIsTrail = ViewBindings.findChildViewById(rootView, id);
            if (tvIsTrail == null) {
                break missingId;
            }
            id = R.id.tvActiveConnection;
            TextView tvActiveConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveConnection == null) {
                break missingId;
            }
            id = R.id.tvCreatedAt;
            TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedAt == null) {
                break missingId;
            }
            id = R.id.tvMaxConnection;
            TextView tvMaxConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxConnection == null) {
                break missingId;
            }
            id = R.id.includeButton;
            View includeButtonView = ViewBindings.findChildViewById(rootView, id);
            if (includeButtonView == null) {
                break missingId;
            }
            // The button bar is the second included layout and gets its own nested binding in the
            // same way.
            DialogButtonsBinding includeButton = DialogButtonsBinding.bind(includeButtonView);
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
            // Reached only when all eleven lookups succeeded. The cast assumes the layout's top
            // view is a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityAccountInfoBinding((ConstraintLayout) rootView, includeAppBar, tvUsername, tvAccountStatus, tvExpriy, tvIsTrail, tvActiveConnection, tvCreatedAt, tvMaxConnection, includeButton, rlAds, rlAds2);
        }
        // Turns the remembered id into its full resource name, in the form package:id/name, so the
        // exception names the view, e.g. ending in id/tvCreatedAt.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
