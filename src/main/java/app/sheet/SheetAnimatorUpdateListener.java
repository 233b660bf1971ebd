/*
 * Copies each animated value into state e of the f_2 object held in the behavior's field i,
 * setting that object's i flag and calling invalidateSelf only when the value actually changed; a
 * null object is skipped.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h8.f_2;

public final class SheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorUpdateListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values; any other type throws ClassCastException on this
        // cast.
        float interpolation = (float) it.getAnimatedValue();
        f_2 drawable = this.behavior.i;
        if (drawable != null) {
            f_2.b_2 state = drawable.e;
            if (state.j != interpolation) {
                state.j = interpolation;
                drawable.i = true;
                drawable.invalidateSelf();
            }
        }
    }

}
