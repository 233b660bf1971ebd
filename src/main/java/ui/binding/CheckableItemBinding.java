package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemBinding implements y1.a_2 {
    public final CheckBox checkBox;
    public final AddEventBinding includeAppBar;
    public final RelativeLayout leftPanel;
    public final ConstraintLayout root;
    public final RelativeLayout rightPanel;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * titleText comes first and statusText last. Both are TextViews, and leftPanel and rightPanel
     * are both RelativeLayouts. Swapping either pair at a call site compiles but binds the wrong
     * view.
     */
    public CheckableItemBinding(ConstraintLayout constraintLayout, TextView textView, CheckBox checkBox2, AddEventBinding addEventBinding, RecyclerView recyclerView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.checkBox = checkBox2;
        this.includeAppBar = addEventBinding;
        this.recyclerView = recyclerView2;
        this.leftPanel = relativeLayout;
        this.rightPanel = relativeLayout2;
        this.statusText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
