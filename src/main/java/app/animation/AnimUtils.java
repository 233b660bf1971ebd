/*
 * Shared interpolator instances and two scalar interpolation helpers for animation code; lerpInt
 * rounds an integer blend, and lerpClamped maps a sub-range of the fraction onto a value range.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import e.LerpUtils;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator smoothInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator accelerateInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator overshootInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Rounds the scaled difference before adding start, so start 10, end 20, fraction 0.25 gives
     * round(2.5) = 3, which is 13; end - start is plain int arithmetic and can wrap for extreme
     * values.
     */
    public static int lerpInt(int start, int end, float fraction) {
        return Math.round(fraction * (end - start)) + start;
    }

    // Clamps to startValue / endValue outside [startFraction, endFraction].
    public static float lerpClamped(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // Reached only when startFraction < fraction < endFraction, so the divisor is always
        // positive; e.g. a range of 0.2 to 0.6 at fraction 0.4 passes a local fraction of 0.5 to
        // LerpUtils.lerp.
        return LerpUtils.lerp(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }
}
