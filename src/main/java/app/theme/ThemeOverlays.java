/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute. It then
 * re-applies any theme set through android:theme or the app theme attribute on top of that
 * overlay. The original context is returned when no overlay is set or when the context already
 * carries that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fenbetix.R;

public final class ThemeOverlays {
    /**
     * The order matters: getResourceId(0) reads android:theme and getResourceId(1) reads the app
     * theme attribute.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Index 0 is the only entry in overlayAttrs; the default of 0 means no overlay was found.
        int overlayResId = a.getResourceId(0, 0);
        a.recycle();
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        // An id of 0 means no overlay resolved. A context that is already a ContextThemeWrapper with a matching theme
        // is returned as is.
        if (overlayResId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, overlayResId);
        TypedArray resolvedTheme = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidTheme = resolvedTheme.getResourceId(0, 0);
        int mxTheme = resolvedTheme.getResourceId(1, 0);
        resolvedTheme.recycle();
        // android:theme wins when both are set; the app attribute is used only when android:theme
        // resolves to 0.
        int themeResId = androidTheme != 0 ? androidTheme : mxTheme;
        if (themeResId != 0) {
            // force is true, so the view's own theme values overwrite those from the overlay.
            wrapped.getTheme().applyStyle(themeResId, true);
        }
        return wrapped;
    }
}
