/*
 * Inflates or binds fragment_m3u_log into one object whose fields hold its views. inflate builds
 * the view tree and hands it to bind, which finds each child by id, binds the nested button block
 * through DialogButtonsBinding and only then calls the constructor. The constructor just stores
 * what it is given, so calling it directly skips the lookups and the missing-view check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/fragment_m3u_log.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class FragmentM3uLogBinding implements ViewBinding {
    /**
     * bind casts the root it receives to ScrollView, so a layout with any other root type fails
     * with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etP3;
    @NonNull
    public final TextView textEpgUrl;
    @NonNull
    public final EditText etEPG;
    /**
     * Holds the included button block as its own binding rather than as a single view.
     */
    @NonNull
    public final DialogButtonsBinding includeButtons;
    @NonNull
    public final RelativeLayout rlAds;

    /**
     * etName, etP3 and etEPG share the EditText type, so swapping two of them at a call site still
     * compiles.
     */
    public FragmentM3uLogBinding(@NonNull ScrollView rootView,
                                 @NonNull EditText etName,
                                 @NonNull EditText etP3,
                                 @NonNull TextView textEpgUrl,
                                 @NonNull EditText etEPG,
                                 @NonNull DialogButtonsBinding includeButtons,
                                 @NonNull RelativeLayout rlAds) {
        this.rootView = rootView;
        this.etName = etName;
        this.etP3 = etP3;
        this.textEpgUrl = textEpgUrl;
        this.etEPG = etEPG;
        this.includeButtons = includeButtons;
        this.rlAds = rlAds;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentM3uLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentM3uLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops LayoutInflater from attaching, while parent still supplies the
        // root's layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_m3u_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static FragmentM3uLogBinding bind(@NonNull View rootView) {
        // Set before each lookup and left alone by the break, so afterwards it names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.etP3;
            EditText etP3 = ViewBindings.findChildViewById(rootView, id);
            if (etP3 == null) {
                break missingId;
            }
            id = R.id.textEpgUrl;
            TextView textEpgUrl = ViewBindings.findChildViewById(rootView, id);
            if (textEpgUrl == null) {
                break missingId;
            }
            id = R.id.etEPG;
            EditText etEPG = ViewBindings.findChildViewById(rootView, id);
            if (etEPG == null) {
                break missingId;
            }
            id = R.id.includeButtons;
            View includeButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (includeButtonsView == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, before rlAds is checked, so a missing
            // rlAds throws after this binding is already made.
            DialogButtonsBinding includeButtons = DialogButtonsBinding.bind(includeButtonsView);
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            return new FragmentM3uLogBinding((ScrollView) rootView, etName, etP3, textEpgUrl, etEPG, includeButtons, rlAds);
        }
        // getResourceName returns the full package:type/entry name, so a missing etEPG gives a
        // message ending in id/etEPG.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
