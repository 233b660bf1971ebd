/*
 * Holds the fixed views of the log layout together with a view model and a lifecycle owner that
 * can change. The constructor only stores its views. inflate creates the view tree and hands it to
 * DataBinderMapperImpl, which returns the concrete subclass. The getters and setLifecycleOwner
 * only read or write the fields, while setViewModel is left to each subclass. Nothing in this
 * class reads lifecycleOwner except its getter.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.fenbetix.DataBinderMapperImpl;
import com.fenbetix.R;

import com.player.devplayer.viewmodels.LogViewModel;

/**
 * Binding base for the log layout (fragment_nigol); subclasses implement setViewModel. The views are final and
 * fixed at construction, while viewModel stays null until assigned.
 */
public abstract class LogBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final EditText thirdEditText;
    @NonNull
    public final DialogButtonsBinding includeButtons;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Public and unannotated; getViewModel returns it directly, and whether setViewModel stores
     * anything here depends on the subclass.
     */
    public LogViewModel viewModel;
    @Nullable
    public LifecycleOwner lifecycleOwner;

    /**
     * Stores each view as given, without null checks, despite the NonNull field annotations.
     */
    public LogBinding(View _root, Button actionButton, EditText firstEditText,
                      EditText secondEditText, EditText thirdEditText, DialogButtonsBinding includeButtons,
                      ImageView imageView, RelativeLayout rootLayout) {
        this.root = _root;
        this.actionButton = actionButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.includeButtons = includeButtons;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable LogViewModel viewModel);

    @Nullable
    public LogViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only stores the owner; no observer is registered here.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates fragment_nigol; the root's tag picks the binding of the layout variant in use.
     */
    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout's own root is returned; a non-null
        // parent still supplies LayoutParams for it.
        View view = inflater.inflate(R.layout.fragment_nigol, parent, false);
        // Attaching needs a non-null parent, because addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // A new mapper is created on every call, and whatever getDataBinder returns is what the
        // caller receives.
        return new DataBinderMapperImpl().getDataBinder(view);
    }
}
