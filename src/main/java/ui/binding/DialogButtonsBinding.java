/*
 * Binds a two-button dialog layout. bind finds the negative and positive buttons beneath the given
 * root, throws a NullPointerException naming the first missing ID, and wraps both buttons with the
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button negativeButton;  // @id/buttonNegative
  @NonNull public final Button positiveButton;  // @id/buttonPositive

  public DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button negativeButton,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id = R.id.buttonNegative;
    Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (negativeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // Reassigning id keeps the error message tied to the lookup that failed.
    id = R.id.buttonPositive;
    Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    return new DialogButtonsBinding((LinearLayout) rootView, negativeButton, positiveButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
