/*
 * Connects a ConstraintHelper to progress callbacks. init reads two boolean flags from the XML
 * attributes. setProgress stores the value and, when ids are designated, resolves those ids
 * against the parent ConstraintLayout into k, which referencedViews then shares. onStateStart and
 * onStateEnd have empty bodies, so the start and end callbacks change nothing.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

import res.Styleable;

public final class ProgressHelper extends ConstraintHelper implements ProgressHost.ProgressListener {

    /**
     * Points at the same array as k once setProgress has run with ids, so an edit through either
     * field shows in both; it stays null until then.
     */
    public View[] referencedViews;
    /** The views of the designated ids, looked up by setProgress. */
    public View[] k;
    /**
     * Holds the last value given to setProgress, which getProgress returns unchanged.
     */
    public float progress;
    /**
     * Taken from styleable index 1 in init; it stays false unless the attribute is set.
     */
    public boolean reverseOnEnd;
    public boolean reverseOnStart;

    protected ProgressHelper() { super(null); }
    public float getProgress() { return progress; }

    @Override
    public final void init(AttributeSet attributeSet) {
        // The superclass reads its own attributes, such as the referenced ids, before the flags
        // here are read.
        super.init(attributeSet);
        if(attributeSet != null) {
            TypedArray attrs = this.getContext()
                    .obtainStyledAttributes(attributeSet, Styleable.progressHelper);

            // getIndexCount counts only attributes actually present, so an absent flag keeps its
            // current value through the getBoolean fallback.
            int n = attrs.getIndexCount();
            for (int i = 0; i < n; i++) {
                int index = attrs.getIndex(i);
                if (index == 1){
                    this.reverseOnEnd = attrs.getBoolean(index, this.reverseOnEnd);
                } else if (index == 0){
                    this.reverseOnStart = attrs.getBoolean(index, this.reverseOnStart);
                }
            }
            // Returns the TypedArray to the framework, so it must come after the last getBoolean.
            attrs.recycle();
        }
    }
    /**
     * stores the progress and, when ids were designated,
     * collects the referenced Views of the ConstraintLayout
     * @param progress the new progress
     */
    public void setProgress(float progress) {
        this.progress = progress;

        // mCount is the number of ids the superclass holds; with zero ids the else branch runs
        // instead.
        if(this.mCount > 0) { // by designated ids

            // The parent must be a ConstraintLayout, because the cast fails for any other
            // ViewGroup.
            ConstraintLayout parent = (ConstraintLayout) getParent();
            final int id_array_count = this.mCount;
            // get references by ids
            if(this.k == null || this.k.length != id_array_count) {
                this.k = new View[id_array_count];
            }
            int[] ids = this.mIds; // provided id array
            // this.k.length is id_array_count
            for (int i = 0; i < id_array_count; i++) {
                int id = ids[i];
                // A slot is null when the parent has no child with that id.
                this.k[i] = parent.getViewById(id);
            }
            this.referencedViews = this.k;
            for (int i = 0; i < this.mCount; i++) {
                View view = this.referencedViews[i];
            }
        } else { // check all children

            // Here the parent only needs to be a ViewGroup.
            ViewGroup parent = (ViewGroup)this.getParent();
            for (int i = 0, n = parent.getChildCount(); i < n; i++) {
                if(parent.getChildAt(i) instanceof ProgressHelper) {

                }
            }
        }
    }
    @Override
    public void onStateStart() {}
    @Override
    public void onStateEnd() {}
}
