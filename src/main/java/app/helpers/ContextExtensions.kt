package app.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** True on tablets (smallest screen width of 600dp and up). */
val Context.isTablet: Boolean
    get() = CacheManager.isTablet(this)

/** Loads the image at [url] into [image], showing [placeholder] while it loads. */
fun Context.loadImage(url: String?, image: ImageView?, placeholder: Drawable?) =
    StorageUtils.loadImage(this, url, image, placeholder)
