package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.q2_2;

/**
 * Loads image resources through AppCompat's resource manager.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableLoader {

  /**
   * Obtain a drawable for the given resource id.
   *
   * @param context  a {@link Context}
   * @param resId id of the desired resource
   * @return the {@link Drawable} associated with this resource id
   */
  public static Drawable getDrawable(Context context, int resId) {
    // The class used here is restricted to AppCompat, which is why the type suppresses the
    // RestrictedAPI lint check.
    return q2_2.d().f(context, resId);
  }
}
