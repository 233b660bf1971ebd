/*
 * Gives typed access to the activity_main layout: a permission-required panel, a buttonGrant
 * button, a settings-permission panel and an included navigation layout. The inflate overloads
 * create the tree and pass its root to bind. bind checks four ids in order and wraps the
 * navigation include with NavigationBinding before building the holder.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_main.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llPermissionRequired;
    @NonNull
    public final Button buttonGrant;
    @NonNull
    public final LinearLayout llSettingPermission;
    /**
     * Wrapper over the view with id navigation; NavigationBinding.bind resolves the views inside
     * that include.
     */
    @NonNull
    public final NavigationBinding navigation;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LinearLayout llPermissionRequired,
                               @NonNull Button buttonGrant,
                               @NonNull LinearLayout llSettingPermission,
                               @NonNull NavigationBinding navigation) {
        this.rootView = rootView;
        this.llPermissionRequired = llPermissionRequired;
        this.buttonGrant = buttonGrant;
        this.llSettingPermission = llSettingPermission;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent; attaching, if
        // requested, is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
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
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id that was missing; if
        // buttonGrant is absent, the message names buttonGrant even though llPermissionRequired
        // was found.
        int id;
        missingId: {
            id = R.id.llPermissionRequired;
            LinearLayout llPermissionRequired = ViewBindings.findChildViewById(rootView, id);
            if (llPermissionRequired == null) {
                break missingId;
            }
            id = R.id.buttonGrant;
            // The generic lookup takes its type from this variable, so a view with this id that is
            // not a Button fails with ClassCastException rather than reaching the null check.
            Button buttonGrant = ViewBindings.findChildViewById(rootView, id);
            if (buttonGrant == null) {
                break missingId;
            }
            id = R.id.llSettingPermission;
            LinearLayout llSettingPermission = ViewBindings.findChildViewById(rootView, id);
            if (llSettingPermission == null) {
                break missingId;
            }
            id = R.id.navigation;
            View navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            NavigationBinding navigation = NavigationBinding.bind(navigationView);
            // The root must be a ConstraintLayout or the cast throws; navigation was bound above,
            // so anything NavigationBinding.bind threw has already surfaced.
            return new ActivityMainBinding((ConstraintLayout) rootView, llPermissionRequired, buttonGrant, llSettingPermission, navigation);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
