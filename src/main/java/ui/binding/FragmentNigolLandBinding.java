package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the layout-land variant of fragment_nigol. Its views, ids and model wiring are those of
 * ActivationBinding (the layout-large-land variant).
 */
public final class FragmentNigolLandBinding extends ActivationBinding {
    public FragmentNigolLandBinding(@NonNull View view) {
        super(view);
    }
}
