/*
 * Keeps typed references to the views of the external-player selection screen so callers reach
 * them without repeated id lookups. Each view is handed in through the constructor and stored in a
 * final field, and getRoot returns the top ConstraintLayout for use as the screen's content view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_select_external_player.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivitySelectExternalPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A binding of an included layout rather than a plain view, so that layout's own views are
     * reached through it.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final LayoutPairBinding includeProgressBar;
    @NonNull
    public final LinearLayout llAddPlayer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * rlAds and rlAds2 are separate containers, and both are required here.
     */
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    public ActivitySelectExternalPlayerBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AddEventBinding includeAppBar,
                                               @NonNull LayoutPairBinding includeProgressBar,
                                               @NonNull LinearLayout llAddPlayer,
                                               @NonNull RecyclerView recyclerView,
                                               @NonNull RelativeLayout rlAds,
                                               @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.includeProgressBar = includeProgressBar;
        this.llAddPlayer = llAddPlayer;
        this.recyclerView = recyclerView;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    /**
     * Returns the same ConstraintLayout on every call, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
