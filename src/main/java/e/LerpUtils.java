package e;

/**
 * The lerp expression the animation helpers share (app.animation.AnimUtils, ColorEvaluator), which
 * R8 outlined into this one method: lerp(end, start, fraction, start) = (end - start) * fraction + start.
 */
public final class LerpUtils {
    private LerpUtils() {
    }

    public static float lerp(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }
}
