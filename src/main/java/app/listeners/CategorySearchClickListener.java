package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.helpers.CacheManager;
import app.multiuser.ui.LoginFragment;
import app.views.ViewUtils;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.viewmodels.LogViewModel;
import com.fenbetix.R;
import ui.binding.LogBinding;
import ui.binding.SearchBinding;

/**
 * Handles two click actions. Note the argument roles: action 0 takes a CategoryActivity target
 * with a SearchBinding extra, while any other action takes a LogBinding target with a
 * LoginFragment extra.
 */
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
                int defaultContent = CategoryActivity.DEFAULT_CONTENT;
                hd.l.f(categoryActivity, "this$0");
                hd.l.f(searchBinding, "$this_apply");
                boolean searchActive = categoryActivity.isSearchActive;
                ImageView imageView = searchBinding.searchIcon;
                // Closing the search hides the keyboard and moves focus to the icon, so focus is
                // not left on a field about to disappear.
                if (searchActive) {
                    categoryActivity.isSearchActive = !searchActive;
                    CacheManager.hideKeyboard(categoryActivity, view);
                    imageView.requestFocus();
                    imageView.requestFocusFromTouch();
                    Object compat = z.a_2.a;
                    imageView.setImageDrawable(z.a_2.c_2.b(categoryActivity, R.drawable.ic_search));
                } else {
                    categoryActivity.isSearchActive = !searchActive;
                    Object compat = z.a_2.a;
                    imageView.setImageDrawable(z.a_2.c_2.b(categoryActivity, R.drawable.ic_cancel));
                    imageView.setNextFocusDownId(R.id.etSearchText);
                    EditText editText = searchBinding.text;
                    editText.setText("");
                    editText.setVisibility(0);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    editText.requestFocusFromTouch();
                }
                // The container follows the flag after the toggle, so it is hidden on close and
                // shown on open.
                ViewUtils.setVisible(searchBinding.searchContainer, categoryActivity.isSearchActive);
                return;
            default:
                LogBinding logBinding = (LogBinding) this.target;
                LoginFragment loginFragment = (LoginFragment) this.extra;
                int defaultMode = LoginFragment.DEFAULT_MODE;
                hd.l.f(logBinding, "$this_apply");
                hd.l.f(loginFragment, "this$0");
                LogViewModel logViewModel = logBinding.viewModel;
                // With no view model the flag stays unchanged, but updateLoginFields still runs.
                if (logViewModel != null) {
                    logViewModel.isToggled ^= true;
                }
                loginFragment.updateLoginFields();
                return;
        }
    }
}
