package e;

/**
 * The lerp expression the animation helpers share (app.animation.AnimUtils, ColorEvaluator), which
 * R8 outlined into this one method: a(end, start, fraction, start) = (end - start) * fraction + start.
 */
public final class d_2 {
    private d_2() {
    }

    public static float a(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }
}
