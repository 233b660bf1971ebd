/*
 * Checks that a P2P status layout contains its three text views and wraps only its LinearLayout
 * root. bind throws a NullPointerException naming the first of tvP2PConnectionStatus, tvP2PCount
 * and tvP2PRate that is missing. The returned binding exposes none of the three, only the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class P2pStatusBinding implements ViewBinding {

    public final LinearLayout rootView;

    public P2pStatusBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The cast runs before any lookup, so a root that is not a LinearLayout raises
     * ClassCastException ahead of any missing-ID error. The text checks then run in a fixed order,
     * so the first missing ID is the one reported.
     */
    @NonNull
    public static P2pStatusBinding bind(@NonNull View root) {
        // `root` é o LinearLayout raiz
        LinearLayout rootLayout = (LinearLayout) root;

        // Valida os IDs de status P2P
        int id = R.id.tvP2PConnectionStatus;
        TextView tvP2PConnectionStatus = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvP2PConnectionStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tvP2PCount;
        TextView tvP2PCount = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvP2PCount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tvP2PRate;
        TextView tvP2PRate = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvP2PRate == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        return new P2pStatusBinding(rootLayout);
    }
}
