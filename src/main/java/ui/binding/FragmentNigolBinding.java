package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the layout variant of fragment_nigol. Its views, ids and model wiring are those of
 * ActivationBinding (the layout-large-land variant).
 */
public final class FragmentNigolBinding extends ActivationBinding {
    public FragmentNigolBinding(@NonNull View view) {
        super(view);
    }
}
