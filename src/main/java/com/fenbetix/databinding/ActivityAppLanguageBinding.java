/*
 * Turns activity_app_language into typed view references: inflate builds the tree unattached, adds
 * it to the parent only on request, then calls bind. bind resolves the app bar include,
 * rgLanguage, rlAds and rlAds2 in that order and calls the constructor only when all four are
 * found.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.AddEventBinding;

/**
 * Holds the views of res/layout/activity_app_language.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityAppLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final RadioGroup rgLanguage;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * Stores the references as given, without checks; bind is what guarantees none is missing.
     */
    public ActivityAppLanguageBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AddEventBinding includeAppBar,
                                      @NonNull RadioGroup rgLanguage,
                                      @NonNull RelativeLayout rlAds,
                                      @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.rgLanguage = rgLanguage;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the tree stays detached and the root's layout_ attributes from
        // the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens through
        // addView below, which expects a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_language, parent, false);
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
    public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id left at the id just tried,
        // which the lines after the block turn into the error message.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // The include's root is wrapped in AddEventBinding, which resolves the app bar's inner
            // views.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.rgLanguage;
            RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rgLanguage == null) {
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
            // Reached only when all four lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new ActivityAppLanguageBinding((ConstraintLayout) rootView, includeAppBar, rgLanguage, rlAds, rlAds2);
        }
        // For example, if rlAds is missing, includeAppBar and rgLanguage have passed, id is
        // R.id.rlAds, rlAds2 is never checked, and the message names rlAds.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
