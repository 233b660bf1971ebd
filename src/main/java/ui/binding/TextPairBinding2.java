package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingHolder;

/**
 * Holds a root row with two text views. The constructor stores the references as given, and
 * getRoot returns the root layout.
 */
public final class TextPairBinding2 implements BindingHolder {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public TextPairBinding2(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                             @NonNull TextView secondText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
