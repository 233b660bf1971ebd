/*
 * Inflates the sort dialog layout without a parent and binds its views. It builds a nested
 * DialogButtonsBinding for the included buttons, then finds six radio buttons and their
 * RadioGroup. The lookups are nested in a fixed order, and the first missing view leads to a
 * NullPointerException naming its id. The root is cast to RelativeLayout only after every lookup
 * has succeeded.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class SortAlertBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * A nested binding that DialogButtonsBinding.bind built from the view with the includeButtons
     * id.
     */
    @NonNull
    public final DialogButtonsBinding includeButtons;
    @NonNull
    public final RadioButton atoZRadio;
    @NonNull
    public final RadioButton channelAscRadio;
    @NonNull
    public final RadioButton channelDescRadio;
    @NonNull
    public final RadioButton defaultRadio;
    @NonNull
    public final RadioButton topAddedRadio;
    @NonNull
    public final RadioButton ztoARadio;
    /**
     * The group containing the six radio buttons above.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Stores every view as given; inflate is the place where their presence is checked.
     */
    public SortAlertBinding(@NonNull RelativeLayout rootLayout, @NonNull DialogButtonsBinding includeButtons,
                             @NonNull RadioButton atoZRadio, @NonNull RadioButton channelAscRadio,
                             @NonNull RadioButton channelDescRadio, @NonNull RadioButton defaultRadio,
                             @NonNull RadioButton topAddedRadio, @NonNull RadioButton ztoARadio,
                             @NonNull RadioGroup radioGroup) {
        this.rootLayout = rootLayout;
        this.includeButtons = includeButtons;
        this.atoZRadio = atoZRadio;
        this.channelAscRadio = channelAscRadio;
        this.channelDescRadio = channelDescRadio;
        this.defaultRadio = defaultRadio;
        this.topAddedRadio = topAddedRadio;
        this.ztoARadio = ztoARadio;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SortAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are produced for the root from its layout_ attributes,
        // and the caller must attach the view itself.
        @NonNull View rootView = inflater.inflate(R.layout.sort_alert_box, null, false);

        // id always tracks the current lookup, so a missing view leaves its own id here for the
        // message below.
        int id = R.id.includeButtons;
        View includeButtons = ViewBindings.findChildViewById(rootView, id);
        if (includeButtons != null) {
            // The nested bind runs before any radio button is looked up, so an error inside it
            // surfaces from that call instead of from the throw at the end.
            DialogButtonsBinding includeButtonsBinding = DialogButtonsBinding.bind(includeButtons);

            id = R.id.rbAtoZ;
            // findChildViewById searches descendants of rootView, not rootView itself.
            RadioButton atoZRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (atoZRadio != null) {

                id = R.id.rbChannelAsc;
                RadioButton channelAscRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (channelAscRadio != null) {

                    id = R.id.rbChannelDesc;
                    RadioButton channelDescRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (channelDescRadio != null) {

                        id = R.id.rbDefault;
                        RadioButton defaultRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (defaultRadio != null) {

                            id = R.id.rbTopAdded;
                            RadioButton topAddedRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (topAddedRadio != null) {

                                id = R.id.rbZtoA;
                                RadioButton ztoARadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (ztoARadio != null) {

                                    id = R.id.rgRadioGroup;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                    if (radioGroup != null) {
                                        // The root must be a RelativeLayout; because this cast
                                        // comes after all seven lookups, a missing view is
                                        // reported before a wrong root type.
                                        return new SortAlertBinding((RelativeLayout) rootView,
                                                includeButtonsBinding, atoZRadio, channelAscRadio,
                                                channelDescRadio, defaultRadio, topAddedRadio, ztoARadio, radioGroup);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the full resource name; for example, a missing rbZtoA ends the message
        // with its package:id/rbZtoA name.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here ensures that no binding is ever returned with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
