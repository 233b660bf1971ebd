package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads image resources through AppCompat's resource manager.
 */
public final class DrawableLoader {

  /**
   * Obtain a drawable for the given resource id.
   *
   * @param context  a {@link Context}
   * @param resId id of the desired resource
   * @return the {@link Drawable} associated with this resource id
   */
  public static Drawable getDrawable(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
