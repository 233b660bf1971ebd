/*
 * Holds a RelativeLayout root and two TextViews already found elsewhere. The constructor stores
 * them without checks, and since there is no bind method, the caller must supply every view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;

  public TextPairBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
