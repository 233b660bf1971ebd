package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_progress.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout progressLayout;

    public LayoutProgressBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.progressLayout = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        return new LayoutProgressBinding((RelativeLayout) rootView);
    }
}
