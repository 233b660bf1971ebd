package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.v_2;

public final class SheetStateSetter implements v_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateSetter(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Applies the stored state to the behavior whatever view is passed, and always reports the
     * action as handled.
     */
    @Override
    public final boolean a(View view) {
        this.behavior.A(this.state);
        return true;
    }

}
