/*
 * Accessibility action that moves the given BottomSheetBehavior to the state fixed at
 * construction.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetStateSetter implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateSetter(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Returns true unconditionally, reporting the action as handled whatever the arguments.
        this.behavior.setState(this.state);
        return true;
    }

}
