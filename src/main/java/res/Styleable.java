package res;

import com.fenbetix.R;

/**
 * The styleable attribute arrays the app's custom views read (res/values/misc.xml).
 */
public final class Styleable {
    /** ProgressHelper: index 0 reverseOnStart, index 1 reverseOnEnd. */
    public static final int[] progressHelper = R.styleable.ProgressHelper;

    private Styleable() {
    }
}
