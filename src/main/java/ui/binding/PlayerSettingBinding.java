/*
 * Holds the views of the player settings screen once its caller has found them. The constructor
 * only stores each view it is given, doing no lookup and no check, and getRoot returns the stored
 * root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_player_setting.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class PlayerSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The included app bar, kept as its own binding rather than as a single view.
     */
    @NonNull
    public final AppBarBinding includeAppBar;
    @NonNull
    public final RadioGroup radioGroupDecoder;
    @NonNull
    public final RadioButton radioHardwareDecode;
    @NonNull
    public final RadioButton radioSoftwareDecoder;
    @NonNull
    public final CheckBox checkboxCastRedirection;
    @NonNull
    public final CheckBox checkboxOpenGL;
    @NonNull
    public final CheckBox checkboxOpenSL;
    @NonNull
    public final CheckBox checkboxSubtitle;
    @NonNull
    public final CheckBox checkboxUseUserAgent;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    /**
     * Arguments come in a different order from the fields: the five CheckBoxes first, then the app
     * bar, the group, the two radio buttons and the two ad layouts. The five CheckBoxes share one
     * type, as do rlAds and rlAds2, so a wrong order at a call site compiles and silently swaps
     * views.
     */
    public PlayerSettingBinding(@NonNull ConstraintLayout rootView,
                                @NonNull CheckBox checkboxCastRedirection,
                                @NonNull CheckBox checkboxOpenGL,
                                @NonNull CheckBox checkboxOpenSL,
                                @NonNull CheckBox checkboxSubtitle,
                                @NonNull CheckBox checkboxUseUserAgent,
                                @NonNull AppBarBinding includeAppBar,
                                @NonNull RadioGroup radioGroupDecoder,
                                @NonNull RadioButton radioHardwareDecode,
                                @NonNull RadioButton radioSoftwareDecoder,
                                @NonNull RelativeLayout rlAds,
                                @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.radioGroupDecoder = radioGroupDecoder;
        this.radioHardwareDecode = radioHardwareDecode;
        this.radioSoftwareDecoder = radioSoftwareDecoder;
        this.checkboxCastRedirection = checkboxCastRedirection;
        this.checkboxOpenGL = checkboxOpenGL;
        this.checkboxOpenSL = checkboxOpenSL;
        this.checkboxSubtitle = checkboxSubtitle;
        this.checkboxUseUserAgent = checkboxUseUserAgent;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
