package app.player.support;

import android.app.PictureInPictureParams;

// Enables auto-enter on a picture-in-picture params builder
public final class PipParamsUtils {
    /**
     * setAutoEnterEnabled exists only from API 31. The same builder is returned for chaining.
     */
    public static PictureInPictureParams.Builder enableAutoEnter(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
        return builder;
    }
}
