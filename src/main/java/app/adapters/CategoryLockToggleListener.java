/*
 * Toggles a category's parental lock on click. Before changing anything it calls the adapter
 * listener's onCancel and clears the cache. It then reads the model's selected flag as the current
 * lock state, flips it, reports the change to the listener and swaps the row's lock icon.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.player.devplayer.models.CategoryModel;
import com.fenbetix.R;

import app.helpers.CacheManager;

public final class CategoryLockToggleListener implements View.OnClickListener {
    public final ParentalCategoryAdapter adapter;
    public final CategoryModel model;
    public final ParentalCategoryAdapter.ParentalCategoryHolder holder;

    public CategoryLockToggleListener(ParentalCategoryAdapter adapter, CategoryModel model, ParentalCategoryAdapter.ParentalCategoryHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // getListener() must return a listener here; it is used without a null check.
        ParentalCategoryAdapter.ParentalCategoryListener listener = adapter.getListener();
        listener.onCancel();
        CacheManager.clearCache();
        // A selected value of true means the category is currently locked.
        boolean locked = model.getSelected();
        Context context = adapter.getContext();
        ImageView lockIcon = holder.getLockIcon();
        // Toggle the lock state and show the matching icon
        if (locked) {
            // Unlocking clears the flag before calling onPinEntered, while locking calls
            // onCategoryToggled before setting the flag, so in both branches the listener call
            // sees selected as false.
            model.setSelected(false);
            listener.onPinEntered(model.getCategoryId());
            if (lockIcon != null) {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unlock));
            }
        } else {
            listener.onCategoryToggled(model);
            if (lockIcon != null) {
                lockIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_password));
            }
            model.setSelected(true);
        }
    }
}
