/*
 * Collects the EPG settings screen's controls behind one object: the source radio group with its
 * internal and external choices, the URL label and input, a save button, a spinner, two checkboxes
 * and two ad containers. The constructor copies each view into a final field and also stores the
 * URL input a second time under etEpgUrl. getRoot returns the ConstraintLayout at the top.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_e_p_g_setting.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class EpgSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding, so the app bar's own views are reached through includeAppBar rather than
     * directly from this class.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final RadioGroup radioGroupEPG;
    @NonNull
    public final RadioButton radioInternal;
    @NonNull
    public final RadioButton radioExternal;
    @NonNull
    public final LinearLayout llEPGUrl;
    @NonNull
    public final TextView textEpgUrl;
    @NonNull
    public final EditText editTextEpgUrl;
    @NonNull
    public final Button buttonSaveEPG;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final CheckBox checkboxEpgEnableHide;
    @NonNull
    public final CheckBox checkboxEpgProgressBar;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;
    /** The same view as editTextEpgUrl, under the name some users read. */
    @NonNull
    public final EditText etEpgUrl;

    /**
     * Parameters come in alphabetical order rather than field order, so a caller passing views by
     * position must follow this signature. Swapping two of the same type, such as radioExternal
     * and radioInternal or rlAds and rlAds2, compiles but stores the wrong view in each field.
     */
    public EpgSettingBinding(@NonNull ConstraintLayout rootView,
                             @NonNull Button buttonSaveEPG,
                             @NonNull CheckBox checkboxEpgEnableHide,
                             @NonNull CheckBox checkboxEpgProgressBar,
                             @NonNull EditText editTextEpgUrl,
                             @NonNull AddEventBinding includeAppBar,
                             @NonNull LinearLayout llEPGUrl,
                             @NonNull RadioButton radioExternal,
                             @NonNull RadioGroup radioGroupEPG,
                             @NonNull RadioButton radioInternal,
                             @NonNull RelativeLayout rlAds,
                             @NonNull RelativeLayout rlAds2,
                             @NonNull Spinner spinner,
                             @NonNull TextView textEpgUrl) {
        // No argument is checked for null; the @NonNull marks only state what callers must pass.
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.radioGroupEPG = radioGroupEPG;
        this.radioInternal = radioInternal;
        this.radioExternal = radioExternal;
        this.llEPGUrl = llEPGUrl;
        this.textEpgUrl = textEpgUrl;
        this.editTextEpgUrl = editTextEpgUrl;
        this.buttonSaveEPG = buttonSaveEPG;
        this.spinner = spinner;
        this.checkboxEpgEnableHide = checkboxEpgEnableHide;
        this.checkboxEpgProgressBar = checkboxEpgProgressBar;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
        // Assigned from the same argument as editTextEpgUrl, so both fields always refer to one
        // EditText.
        this.etEpgUrl = editTextEpgUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
