/*
 * Animatable Float property that applies one alpha value to all current children of a ViewGroup,
 * keeping the last value in a view tag so that get can report it.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.fenbetix.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object object) {
        Float f = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reads as fully opaque.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        float floatValue = ((Float) value).floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        // Only children present at set time are updated; views added later keep their own alpha
        // until the next set.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
