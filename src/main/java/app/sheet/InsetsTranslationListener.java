package app.sheet;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

/**
 * Moves the view vertically while matching inset animations run, starting from the stored
 * translation.
 */
public final class InsetsTranslationListener extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int lastTop;

    public int translation;

    public final int[] location = new int[2];

    public InsetsTranslationListener(View view) {
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    // The view's top before the insets change is kept, so that onStart can measure how far the
    // layout moved it.
    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        this.lastTop = this.location[1];
    }

    // The view is put back where it was before the layout pass; onProgress then eases it to 0.
    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        this.translation = this.lastTop - this.location[1];
        this.view.setTranslationY(this.translation);
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        Iterator iterator = runningAnimations.iterator();

        // Follow the first running animation whose type mask has bit 8 set.
        while(iterator.hasNext()) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat)iterator.next();
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                float translation = AnimationUtils.lerp(this.translation, 0, animation.getInterpolatedFraction());
                this.view.setTranslationY(translation);
                // Only the first matching animation is applied; any others in the list are
                // ignored.
                break;
            }
        }

        // Insets pass through unchanged, so later listeners still receive them.
        return insets;
    }

}
