/*
 * Wraps the inflated person-cast screen so callers reach its views through typed final fields
 * instead of repeated id lookups. inflate inflates the layout and hands the root to bind, or a
 * caller passes an existing root to bind directly. bind resolves each child by id, wraps the two
 * included blocks in their own bindings, and builds the instance with one constructor call. The
 * object holds only those references, each set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.AddEventBinding;

/**
 * Holds the views of res/layout/activity_person_cast_info.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityPersonCastInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final ImageView tvPoster;
    @NonNull
    public final PersonDetailsBinding details;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final RecyclerView castRecyclerView;
    @NonNull
    public final ProgressBar progressBarView;
    /**
     * Same object as rootView, since both are assigned from the same constructor argument.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * bind passes its arguments in this order; rlAds and rlAds2 share a type, so swapping them
     * would still compile but bind each to the other's view.
     */
    public ActivityPersonCastInfoBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AddEventBinding includeAppBar,
                                         @NonNull ImageView tvPoster,
                                         @NonNull PersonDetailsBinding details,
                                         @NonNull TextView tvDescription,
                                         @NonNull RecyclerView castRecyclerView,
                                         @NonNull ProgressBar progressBarView,
                                         @NonNull RelativeLayout rlAds,
                                         @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.tvPoster = tvPoster;
        this.details = details;
        this.tvDescription = tvDescription;
        this.castRecyclerView = castRecyclerView;
        this.progressBarView = progressBarView;
        this.root = rootView;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonCastInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, so the
        // root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonCastInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // view is added by hand below; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_person_cast_info, parent, false);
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
    public static ActivityPersonCastInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break out of this block leaves id naming the
        // view that was missing; on success the block returns and never reaches the throw.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.tvPoster;
            ImageView tvPoster = ViewBindings.findChildViewById(rootView, id);
            if (tvPoster == null) {
                break missingId;
            }
            id = R.id.details;
            View detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            // PersonDetailsBinding.bind checks the five text views inside the details block and
            // throws on its own first missing one, so a failure there names a child id such as
            // tvName rather than details.
            PersonDetailsBinding details = PersonDetailsBinding.bind(detailsView);
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.castRecyclerView;
            RecyclerView castRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (castRecyclerView == null) {
                break missingId;
            }
            id = R.id.progressBarView;
            ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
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
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after every lookup has succeeded.
            return new ActivityPersonCastInfoBinding((ConstraintLayout) rootView, includeAppBar, tvPoster, details, tvDescription, castRecyclerView, progressBarView, rlAds, rlAds2);
        }
        // Example: if rlAds is absent, id still holds R.id.rlAds, and the message reads Missing
        // required view with ID: followed by a name of the form package:id/rlAds.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
