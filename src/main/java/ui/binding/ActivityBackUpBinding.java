/*
 * Wraps the view tree of the activity_back_up layout in typed references, so callers do not repeat
 * id lookups. Either inflate overload builds the tree and passes it to bind, and bind alone can
 * wrap a tree that is already inflated. bind resolves each id in a fixed order and turns the two
 * included layouts into their own binding objects. It builds an instance only once every lookup
 * succeeds, so each field of a returned object is non-null. The object holds nothing besides these
 * final references and never refreshes them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;
import com.fenbetix.databinding.LayoutAppBarBinding;
import com.fenbetix.databinding.LayoutDialogButtonsBinding;

/**
 * Holds the views of res/layout/activity_back_up.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityBackUpBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding built from the included app bar's root view, so that layout's children are
     * reached through this object instead of being looked up here.
     */
    @NonNull
    public final LayoutAppBarBinding includeAppBar;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final CheckBox checkboxPlaylist;
    @NonNull
    public final CheckBox checkboxFavorite;
    @NonNull
    public final CheckBox checkboxRecentWatch;
    @NonNull
    public final CheckBox checkboxParentalControl;
    @NonNull
    public final CheckBox checkboxExternalPlayer;
    @NonNull
    public final CheckBox checkboxSettings;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final Button btnBrowse;
    /**
     * A nested binding for the included dialog buttons layout, created the same way as
     * includeAppBar.
     */
    @NonNull
    public final LayoutDialogButtonsBinding includedButton;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * Stores each reference exactly as passed, with no checks. Only bind guarantees that none is
     * null, so a caller that uses this constructor directly must keep that rule itself.
     */
    public ActivityBackUpBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LayoutAppBarBinding includeAppBar,
                                 @NonNull TextView textTitle,
                                 @NonNull CheckBox checkboxPlaylist,
                                 @NonNull CheckBox checkboxFavorite,
                                 @NonNull CheckBox checkboxRecentWatch,
                                 @NonNull CheckBox checkboxParentalControl,
                                 @NonNull CheckBox checkboxExternalPlayer,
                                 @NonNull CheckBox checkboxSettings,
                                 @NonNull TextView tvPath,
                                 @NonNull Button btnBrowse,
                                 @NonNull LayoutDialogButtonsBinding includedButton,
                                 @NonNull RelativeLayout rlAds,
                                 @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.textTitle = textTitle;
        this.checkboxPlaylist = checkboxPlaylist;
        this.checkboxFavorite = checkboxFavorite;
        this.checkboxRecentWatch = checkboxRecentWatch;
        this.checkboxParentalControl = checkboxParentalControl;
        this.checkboxExternalPlayer = checkboxExternalPlayer;
        this.checkboxSettings = checkboxSettings;
        this.tvPath = tvPath;
        this.btnBrowse = btnBrowse;
        this.includedButton = includedButton;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root and not parent, and
        // the add is done by hand below. parent still supplies layout params. A true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_back_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static ActivityBackUpBinding bind(@NonNull View rootView) {
        // id always holds the last id tried. Each break leaves the labelled block with id
        // unchanged, so the code after the block can name the view that was not found.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged, before textTitle or any
            // later id is checked.
            LayoutAppBarBinding includeAppBar = LayoutAppBarBinding.bind(includeAppBarView);
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.checkboxPlaylist;
            CheckBox checkboxPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPlaylist == null) {
                break missingId;
            }
            id = R.id.checkboxFavorite;
            CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFavorite == null) {
                break missingId;
            }
            id = R.id.checkboxRecentWatch;
            CheckBox checkboxRecentWatch = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecentWatch == null) {
                break missingId;
            }
            id = R.id.checkboxParentalControl;
            CheckBox checkboxParentalControl = ViewBindings.findChildViewById(rootView, id);
            if (checkboxParentalControl == null) {
                break missingId;
            }
            id = R.id.checkboxExternalPlayer;
            CheckBox checkboxExternalPlayer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxExternalPlayer == null) {
                break missingId;
            }
            id = R.id.checkboxSettings;
            CheckBox checkboxSettings = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSettings == null) {
                break missingId;
            }
            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }
            id = R.id.btnBrowse;
            Button btnBrowse = ViewBindings.findChildViewById(rootView, id);
            if (btnBrowse == null) {
                break missingId;
            }
            id = R.id.includedButton;
            View includedButtonView = ViewBindings.findChildViewById(rootView, id);
            if (includedButtonView == null) {
                break missingId;
            }
            // The same nesting step for includedButton; rlAds and rlAds2 are checked only after it
            // returns.
            LayoutDialogButtonsBinding includedButton = LayoutDialogButtonsBinding.bind(includedButtonView);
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
            // The cast throws ClassCastException when the given root is not a ConstraintLayout,
            // even if every child was found.
            return new ActivityBackUpBinding((ConstraintLayout) rootView, includeAppBar, textTitle, checkboxPlaylist, checkboxFavorite, checkboxRecentWatch, checkboxParentalControl, checkboxExternalPlayer, checkboxSettings, tvPath, btnBrowse, includedButton, rlAds, rlAds2);
        }
        // Reached only through a break. Example: if includeAppBar and textTitle are found but
        // checkboxPlaylist is not, id is R.id.checkboxPlaylist. getResourceName then returns its
        // name in package:type/entry form, and that name is appended to the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
