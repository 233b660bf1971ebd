/*
 * Bundles the VPN screen's layout into one object whose fields give the app bar, a PulsatorLayout,
 * a container, an image and an auto-connect checkbox. inflate creates the tree from the layout
 * resource and hands it to bind. bind looks each child up by id, wraps the included app bar with
 * AddEventBinding.bind, and calls the constructor once every lookup has found a view. A missing
 * view instead ends in a NullPointerException that names the id that failed.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import ui.binding.AddEventBinding;
import ui.binding.widget.PulsatorLayout;

/**
 * Holds the views of res/layout/activity_vpn.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityVpnBinding implements ViewBinding {
    /**
     * The ConstraintLayout at the top of the tree, as cast by bind, and what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the binding that AddEventBinding.bind makes from the included view, not the included
     * view itself.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    /**
     * A widget from ui.binding.widget, found by id like the platform views.
     */
    @NonNull
    public final PulsatorLayout pulsator;
    @NonNull
    public final RelativeLayout vpnView;
    @NonNull
    public final ImageView ivVPN;
    @NonNull
    public final CheckBox checkboxAutoConnect;

    public ActivityVpnBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AddEventBinding includeAppBar,
                              @NonNull PulsatorLayout pulsator,
                              @NonNull RelativeLayout vpnView,
                              @NonNull ImageView ivVPN,
                              @NonNull CheckBox checkboxAutoConnect) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.pulsator = pulsator;
        this.vpnView = vpnView;
        this.ivVPN = ivVPN;
        this.checkboxAutoConnect = checkboxAutoConnect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root carries no layout params from a parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while false keeps the inflater from attaching; the
        // attach happens below only when asked. That attach throws NullPointerException if parent
        // is null.
        View root = inflater.inflate(R.layout.activity_vpn, parent, false);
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
    public static ActivityVpnBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps past the constructor call to the throw after this block, with id
        // set to the id being searched. If ivVPN is missing, for example, pulsator and vpnView
        // were found, id is R.id.ivVPN, and that name ends the message.
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // AddEventBinding.bind runs before pulsator is looked up, so its own failures surface
            // first.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.pulsator;
            // The generic lookup takes PulsatorLayout from this local; a view with this id but
            // another class throws ClassCastException.
            PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
            if (pulsator == null) {
                break missingId;
            }
            id = R.id.vpnView;
            RelativeLayout vpnView = ViewBindings.findChildViewById(rootView, id);
            if (vpnView == null) {
                break missingId;
            }
            id = R.id.ivVPN;
            ImageView ivVPN = ViewBindings.findChildViewById(rootView, id);
            if (ivVPN == null) {
                break missingId;
            }
            id = R.id.checkboxAutoConnect;
            CheckBox checkboxAutoConnect = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAutoConnect == null) {
                break missingId;
            }
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityVpnBinding((ConstraintLayout) rootView, includeAppBar, pulsator, vpnView, ivVPN, checkboxAutoConnect);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
