/*
 * Inflates or binds live_cat into one object. inflate creates the tree from the layout and passes
 * it to bind, which looks up the three image buttons, the end layout, both lists and the included
 * progress block, in that order. The constructor runs only once all of them are found. The include
 * is bound through SingleLayoutBinding; every other field is the view itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/live_cat.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class LiveCatBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so this binding fits only a layout whose
     * root is one.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LinearLayout endLayout;
    /**
     * One of two RecyclerViews; the constructor takes recyclerViewCat before recyclerView, and
     * since their types match, swapping them at a call site compiles but mixes up the lists.
     */
    @NonNull
    public final RecyclerView recyclerViewCat;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SingleLayoutBinding includeProgressBar;

    /**
     * ivBack, ivPrev and ivNext are all ImageView, so the compiler cannot catch them being given
     * in the wrong order.
     */
    public LiveCatBinding(@NonNull LinearLayout rootView,
                          @NonNull ImageView ivBack,
                          @NonNull ImageView ivPrev,
                          @NonNull ImageView ivNext,
                          @NonNull LinearLayout endLayout,
                          @NonNull RecyclerView recyclerViewCat,
                          @NonNull RecyclerView recyclerView,
                          @NonNull SingleLayoutBinding includeProgressBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.endLayout = endLayout;
        this.recyclerViewCat = recyclerViewCat;
        this.recyclerView = recyclerView;
        this.includeProgressBar = includeProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when asked for, happens in the
        // next step through addView.
        View root = inflater.inflate(R.layout.live_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attach, so a missing view throws with the root already added
        // to parent.
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static LiveCatBinding bind(@NonNull View rootView) {
        // Set before each lookup and left untouched by the break, so it still holds the first
        // missing view's id when the block is left.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivPrev;
            ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }
            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }
            id = R.id.endLayout;
            LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }
            id = R.id.recyclerViewCat;
            RecyclerView recyclerViewCat = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCat == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.includeProgressBar;
            View includeProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBarView == null) {
                break missingId;
            }
            // Bound only after its view is found; this is the last lookup, so once it is bound
            // nothing later can fail.
            SingleLayoutBinding includeProgressBar = SingleLayoutBinding.bind(includeProgressBarView);
            return new LiveCatBinding((LinearLayout) rootView, ivBack, ivPrev, ivNext, endLayout, recyclerViewCat, recyclerView, includeProgressBar);
        }
        // For example, a layout without ivNext reaches this point with id still set to ivNext, and
        // the message carries its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
