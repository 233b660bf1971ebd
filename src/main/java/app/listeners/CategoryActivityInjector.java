/*
 * Runs on the context-available callback of a CategoryActivityBase. On the first call it sets the
 * activity's injected flag, then casts the activity's generated component to
 * CategoryActivityMembersInjector and calls execute.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.CategoryActivity;

public final class CategoryActivityInjector implements OnContextAvailableListener {
    public final CategoryActivityBase activity;

    public CategoryActivityInjector(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CategoryActivityBase base = this.activity;
        // The flag is set before injection, so later callbacks skip it even if execute throws.
        if (!base.injected) {
            base.injected = true;
            CategoryActivityMembersInjector injector = (CategoryActivityMembersInjector) base.generatedComponent();
            injector.execute();
        }
    }
}
