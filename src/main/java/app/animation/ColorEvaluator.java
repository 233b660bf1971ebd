/*
 * TypeEvaluator that blends two packed ARGB colour Integers for value animators, treating alpha
 * linearly and the colour channels in a gamma-decoded space before packing the result back into an
 * Integer.
 */
package app.animation;

import android.animation.TypeEvaluator;

import e.LerpUtils;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator instance = new ColorEvaluator();

    // Colour channels are decoded with gamma 2.2, blended, then re-encoded.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        int endColor = ((Integer) endValue).intValue();
        // The & 255 mask after each shift drops sign-extended bits, so a colour with alpha above
        // 127, which is a negative int, still yields a channel in 0..255.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        // For example, a channel of 128 becomes 128/255 ≈ 0.502, then 0.502^2.2 ≈ 0.22.
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float alpha = LerpUtils.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = LerpUtils.lerp(endRed, startRed, fraction, startRed);
        float green = LerpUtils.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = LerpUtils.lerp(endBlue, startBlue, fraction, startBlue);
        // The exponent is 1/2.2, which undoes the decode step: 0.22 maps back to about 0.502 and
        // so to 128 after scaling.
        float encodedRed = (float) Math.pow(red, 0.45454545454545453d);
        float encodedGreen = (float) Math.pow(green, 0.45454545454545453d);
        float encodedBlue = (float) Math.pow(blue, 0.45454545454545453d);
        int argb = (Math.round(alpha * 255.0f) << 24) | (Math.round(encodedRed * 255.0f) << 16) | (Math.round(encodedGreen * 255.0f) << 8);
        return Integer.valueOf(Math.round(encodedBlue * 255.0f) | argb);
    }
}
