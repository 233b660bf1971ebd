/*
 * Inflates the activity_clear layout and holds its views: two TextViews, a CheckBox, a
 * RecyclerView, two RelativeLayouts and the app bar include bound through AddEventBinding. bind()
 * looks up each required view under the root in a fixed order and throws for the first one that is
 * missing. The resulting object only stores references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenbetix.R;

public final class CheckableItemBinding implements androidx.viewbinding.ViewBinding {
    public final CheckBox checkboxAutoClearCache;
    public final AddEventBinding includeAppBar;
    public final RelativeLayout rlAds;
    public final ConstraintLayout root;
    public final RelativeLayout rlAds2;
    public final RecyclerView recyclerView;
    public final TextView textCacheSize;
    public final TextView buttonClearCache;

    /**
     * buttonClearCache comes first and textCacheSize last. Both are TextViews, and rlAds and rlAds2
     * are both RelativeLayouts. Swapping either pair at a call site compiles but binds the wrong
     * view.
     */
    public CheckableItemBinding(ConstraintLayout constraintLayout, TextView textView, CheckBox checkBox2, AddEventBinding addEventBinding, RecyclerView recyclerView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2) {
        this.root = constraintLayout;
        this.buttonClearCache = textView;
        this.checkboxAutoClearCache = checkBox2;
        this.includeAppBar = addEventBinding;
        this.recyclerView = recyclerView2;
        this.rlAds = relativeLayout;
        this.rlAds2 = relativeLayout2;
        this.textCacheSize = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // layout params during inflation.
        return inflate(inflater, null, false);
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand when requested. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds activity_clear; the first required view that is missing throws NullPointerException
     * naming its id.
     */
    public static CheckableItemBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so when break leaves the labelled block, id names
        // the view that was null. For example, a missing rlAds2 reports rlAds2 even though the
        // views before it were found.
        missingId: {
            id = R.id.buttonClearCache;
            TextView buttonClearCache = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearCache == null) {
                break missingId;
            }
            id = R.id.checkboxAutoClearCache;
            CheckBox checkboxAutoClearCache = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAutoClearCache == null) {
                break missingId;
            }
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Any exception from AddEventBinding.bind surfaces before recyclerView and the later
            // views are checked.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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
            id = R.id.textCacheSize;
            TextView textCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (textCacheSize == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout. A root of another type throws
            // ClassCastException, but only after all seven lookups have succeeded.
            return new CheckableItemBinding((ConstraintLayout) rootView, buttonClearCache, checkboxAutoClearCache,
                    includeAppBar, recyclerView, rlAds, rlAds2, textCacheSize);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
