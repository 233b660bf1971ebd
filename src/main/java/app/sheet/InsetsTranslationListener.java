package app.sheet;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import l0.p2_2;
import l0.y2_2;

/**
 * Moves the view vertically while matching inset animations run, starting from the stored
 * translation.
 */
public final class InsetsTranslationListener extends p2_2.b_2 {
    public final View view;
    public int lastTop;

    public int translation;

    public final int[] location = new int[2];

    public InsetsTranslationListener(View view) {
        this.view = view;
    }

    @Override
    public final y2_2 a(y2_2 insets, List<p2_2> runningAnimations) {
        Iterator iterator = runningAnimations.iterator();

        // Follow the first running animation whose type mask has bit 8 set.
        while(iterator.hasNext()) {
            p2_2 animation = (p2_2)iterator.next();
            if ((animation.a.c() & 8) != 0) {
                float translation = n7.a_2.b(this.translation, 0, animation.a.b());
                this.view.setTranslationY(translation);
                // Only the first matching animation is applied; any others in the list are
                // ignored.
                break;
            }
        }

        // Insets pass through unchanged, so later listeners still receive them.
        return insets;
    }

}
