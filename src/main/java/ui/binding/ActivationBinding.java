/*
 * Binds three EditTexts (name, p1 and p2) to the userModel of a LogViewModel in both directions.
 * bindings() gathers the views into a nine-slot array, and the private constructor hands that
 * array to LogBinding. executeBindings() then copies model values into the fields and, on its
 * first pass, attaches TextWatchers whose listeners write edits back through the model setters.
 * setViewModel() sets bit 1 of dirtyFlags and reruns executeBindings() at once, so a new model
 * shows immediately. Each method that touches dirtyFlags does so inside synchronized (this).
 */
package ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.player.devplayer.models.MultiUserDBModel;
import com.player.devplayer.viewmodels.LogViewModel;
import com.fenbetix.R;

public class ActivationBinding extends LogBinding {
    /**
     * Called when the user edits a bound field, so the edit can be copied back into the model.
     */
    public interface InverseBindingListener {
        void onChange();
    }

    /**
     * Maps the ids of the views that bindings() does not set by hand to their array slots, 5 to 8.
     * The static block below fills it at class initialisation, which happens before any
     * constructor can call bindings().
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Runs on every text change in the first field. It does nothing while viewModel or its
     * userModel is null, and a later setViewModel() replaces such text with the model's value.
     */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = getTextString(ActivationBinding.this.firstEditText);
            LogViewModel logViewModel = ActivationBinding.this.viewModel;
            MultiUserDBModel multiUserDBModel = logViewModel != null ? logViewModel.userModel : null;
            if (multiUserDBModel != null) {
                multiUserDBModel.setName(text);
            }
        }
    };
    public final InverseBindingListener p1Listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = getTextString(ActivationBinding.this.secondEditText);
            LogViewModel logViewModel = ActivationBinding.this.viewModel;
            MultiUserDBModel multiUserDBModel = logViewModel != null ? logViewModel.userModel : null;
            if (multiUserDBModel != null) {
                multiUserDBModel.setP1(text);
            }
        }
    };
    public final InverseBindingListener p2Listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = getTextString(ActivationBinding.this.thirdEditText);
            LogViewModel logViewModel = ActivationBinding.this.viewModel;
            MultiUserDBModel multiUserDBModel = logViewModel != null ? logViewModel.userModel : null;
            if (multiUserDBModel != null) {
                multiUserDBModel.setP2(text);
            }
        }
    };
    /**
     * Bit 1 (value 1) marks a new view model and bit 2 (value 2) asks for the watchers to be
     * attached. The constructor overwrites the initial -1 with 2 before executeBindings() first
     * reads it.
     */
    public long dirtyFlags = -1L;

    public ActivationBinding(View view) {
        // The lookups run in a static helper because the super call must come first and needs the
        // views as arguments.
        this(view, bindings(view));
    }

    /**
     * Slots 5 to 8 are keyed by id in viewIdIndex. The constructor reads indices 0 to 8, so the
     * array must keep nine slots. Slot 0 is the root ScrollView, slot 1 its LinearLayout and slots
     * 2 to 4 the three EditTexts of the name, p1 and p2.
     */
    private static Object[] bindings(View view) {
        Object[] objArr = new Object[9];
        objArr[0] = view;
        objArr[1] = ((ScrollView) view).getChildAt(0);
        objArr[2] = view.findViewById(R.id.etNigolName);
        objArr[3] = view.findViewById(R.id.etNigolP1);
        objArr[4] = view.findViewById(R.id.etNigolP2);
        // A view absent from the layout leaves null in its slot, and only slot 5 is checked before
        // use.
        for (int i = 0; i < viewIdIndex.size(); i++) {
            objArr[viewIdIndex.valueAt(i)] = view.findViewById(viewIdIndex.keyAt(i));
        }
        return objArr;
    }

    /**
     * The text of a field as a String, or null when it has none.
     */
    static String getTextString(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? null : text.toString();
    }

    /**
     * Sets the text only when it differs, so a model update does not echo back through the watcher.
     */
    static void setText(TextView textView, String text) {
        CharSequence old = textView.getText();
        // A null text counts as equal to an empty field, so a model holding null never rewrites a
        // field that is already empty.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // contentEquals compares characters. A model value "abc" against a field showing "abc"
        // returns here, so the TextWatcher does not fire and nothing is written back to the model.
        if (text != null && text.contentEquals(old)) {
            return;
        }
        textView.setText(text);
    }

    static void setTextWatcher(TextView textView, final InverseBindingListener listener) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }

    private ActivationBinding(View view, Object[] objArr) {
        // Slot order for LogBinding is: 8 the Button, 2 to 4 the EditTexts, 5 the dialog buttons
        // (bound only when found), 7 the ImageView and 6 the RelativeLayout.
        super(view, (Button) objArr[8], (EditText) objArr[2], (EditText) objArr[3], (EditText) objArr[4], objArr[5] != null ? DialogButtonsBinding.bind((View) objArr[5]) : null, (ImageView) objArr[7], (RelativeLayout) objArr[6]);
        this.firstEditText.setTag((Object) null);
        this.secondEditText.setTag((Object) null);
        this.thirdEditText.setTag((Object) null);
        ((ScrollView) objArr[0]).setTag((Object) null);
        ((LinearLayout) objArr[1]).setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can fetch it with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings() pass both fill the fields and attach the listeners.
            this.dirtyFlags = 2;
        }
        executeBindings();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.includedButton, 5);
        viewIdIndex.put(R.id.layoutP2, 6);
        viewIdIndex.put(R.id.ivEyes, 7);
        viewIdIndex.put(R.id.buttonActivationCode, 8);
    }

    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LogViewModel logViewModel = this.viewModel;
        String name = null;
        // j4 is nonzero when either bit is set, so the fields are refilled on the first pass (2)
        // and after setViewModel() (1).
        long j4 = j2 & 3;
        String p1;
        String p2;
        if (j4 != 0) {
            MultiUserDBModel multiUserDBModel;
            if (logViewModel != null) {
                multiUserDBModel = logViewModel.userModel;
            } else {
                multiUserDBModel = null;
            }
            if (multiUserDBModel != null) {
                p2 = multiUserDBModel.getP2();
                p1 = multiUserDBModel.getP1();
                name = multiUserDBModel.getName();
            } else {
                p2 = null;
                p1 = null;
            }
        } else {
            p2 = null;
            p1 = null;
        }
        // On the first pass the fields are filled before the watchers are attached, so the initial
        // values do not flow back into the model.
        if (j4 != 0) {
            setText(this.firstEditText, name);
            setText(this.secondEditText, p1);
            setText(this.thirdEditText, p2);
        }
        if ((j2 & 2) != 0) {
            setTextWatcher(this.firstEditText, this.nameListener);
            setTextWatcher(this.secondEditText, this.p1Listener);
            setTextWatcher(this.thirdEditText, this.p2Listener);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(LogViewModel logViewModel) {
        this.viewModel = logViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        executeBindings();
    }
}
