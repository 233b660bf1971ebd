/*
 * Tints drawables with the API that suits the platform level. applyTintColor treats
 * Color.TRANSPARENT as no tint: on API 21 exactly it sets or clears an SRC_IN color filter, and on
 * every other level it sets or clears the tint through DrawableCompat. applyTint returns null for
 * a null drawable and may otherwise return a different object, so callers must use the returned
 * drawable.
 */
package app.widget.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTint {

    public static void applyTintColor(Drawable drawable, int tintColor) {
        boolean hasTint = tintColor != Color.TRANSPARENT;
        
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (hasTint) {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasTint) {
                DrawableCompat.setTint(drawable, tintColor);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }

    // Wraps and mutates the drawable when a tint list is given; before API 23 it is mutated otherwise
    public static Drawable applyTint(Drawable drawable, ColorStateList tintList,
            PorterDuff.Mode tintMode) {
        final boolean needsPreApi23Tint = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        if (drawable == null) {
            return null;
        } else if (tintList != null) {
            // Mutating keeps the tint mode from spreading to other drawables that share the same
            // constant state.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (needsPreApi23Tint) {
            drawable.mutate();
        }
        return drawable;
    }
}
