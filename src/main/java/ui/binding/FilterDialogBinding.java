/*
 * Groups a filter dialog's views: a ConstraintLayout root, an action button, four checkboxes, a
 * search field, two RelativeLayouts and a nested AddEventBinding for its header. There is no bind
 * or inflate here, so whoever constructs it must have found every view already. The constructor
 * stores them without checks.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;
  @NonNull
  public final CheckBox firstCheckBox;
  @NonNull
  public final CheckBox secondCheckBox;
  @NonNull
  public final CheckBox thirdCheckBox;
  @NonNull
  public final CheckBox fourthCheckBox;
  @NonNull
  public final RelativeLayout firstLayout;
  @NonNull
  public final RelativeLayout secondLayout;
  @NonNull
  public final EditText searchEditText;
  /**
   * A full AddEventBinding whose own dateText and timeText may still be null, even though this
   * field is non-null.
   */
  @NonNull
  public final AddEventBinding headerBinding;

  /**
   * Parameter order differs from field order: searchEditText and headerBinding come before the two
   * layouts, so positional callers must follow this signature.
   */
  public FilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton,
      @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox,
      @NonNull CheckBox fourthCheckBox,
      @NonNull EditText searchEditText,
      @NonNull AddEventBinding headerBinding,
      @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.searchEditText = searchEditText;
    this.headerBinding = headerBinding;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
