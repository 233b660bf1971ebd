/*
 * Click handler with two actions sharing one class. Action 0 toggles the category screen's search
 * mode: closing hides the keyboard, moves focus back to the search button and restores the search
 * icon. Opening swaps in a cancel icon, then clears and focuses the text field. Any other action
 * flips the login view model's ready flag and refreshes the login fields.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.helpers.CacheManager;
import app.multiuser.ui.LoginFragment;
import app.extensions.ViewUtils;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.viewmodels.LogViewModel;
import com.fenbetix.R;
import ui.binding.LogBinding;
import ui.binding.SearchBinding;

public final class CategorySearchClickListener implements View.OnClickListener {

    public final int action;
    public final Object extra;
    public final Object target;

    public CategorySearchClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                SearchBinding searchBinding = (SearchBinding) this.extra;
                // The flag is read once, so both branches flip it from this value and the chosen
                // icon matches the new state.
                boolean searchActive = categoryActivity.getSearchActive();
                ImageView imageView = searchBinding.searchButton;
                if (searchActive) {
                    categoryActivity.setSearchActive(!searchActive);
                    CacheManager.hideKeyboard(categoryActivity, view);
                    imageView.requestFocus();
                    // Both focus calls are made so the button gets focus in touch mode as well as
                    // from a remote or keyboard.
                    imageView.requestFocusFromTouch();
                    imageView.setImageDrawable(ContextCompat.getDrawable(categoryActivity, R.drawable.ic_search));
                } else {
                    categoryActivity.setSearchActive(!searchActive);
                    imageView.setImageDrawable(ContextCompat.getDrawable(categoryActivity, R.drawable.ic_cancel));
                    // Pressing down from the button goes to the search field, so remote users can
                    // reach it after opening.
                    imageView.setNextFocusDownId(R.id.etSearchText);
                    EditText editText = searchBinding.searchText;
                    // Each opening starts from an empty query.
                    editText.setText("");
                    editText.setVisibility(0);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    editText.requestFocusFromTouch();
                }
                // The search field follows the flag after the toggle, so it is hidden on close and
                // shown on open.
                ViewUtils.setVisible(searchBinding.searchText, categoryActivity.getSearchActive());
                return;
            default:
                LogBinding logBinding = (LogBinding) this.target;
                LoginFragment loginFragment = (LoginFragment) this.extra;
                LogViewModel logViewModel = logBinding.viewModel;
                if (logViewModel != null) {
                    logViewModel.setReady(!logViewModel.getReady());
                }
                // Called even when the view model is null, so the fields refresh either way.
                loginFragment.updateLoginFields();
                return;
        }
    }
}
