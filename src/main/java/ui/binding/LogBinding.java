package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.player.devplayer.viewmodels.LogViewModel;

/**
 * Data binding base for the log layout; subclasses implement setViewModel. The views are final and
 * fixed at construction, while viewModel stays null until assigned.
 */
public abstract class LogBinding extends ViewDataBinding {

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
    public LogViewModel viewModel;

    public LogBinding(View _root, Button actionButton, EditText firstEditText,
                      EditText secondEditText, EditText thirdEditText, DialogButtonsBinding includeButtons,
                      ImageView imageView, RelativeLayout rootLayout) {
        super(_root);
        this.actionButton = actionButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.includeButtons = includeButtons;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable LogViewModel viewModel);
}
