/*
 * Wraps one LinearLayout so it can be used wherever a ViewBinding is expected; getRoot returns it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class RootLinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public RootLinearBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
