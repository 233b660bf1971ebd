/*
 * Holds the root LinearLayout of a row together with its content layout and title text.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given; this class has no bind or inflate, so callers must look the views
     * up.
     */
    public RowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                       @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
