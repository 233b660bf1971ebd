package app.listeners;

import com.player.devplayer.activities.CategoryActivity;

public final class CategoryActivityInjector implements a.b_2 {
    public final CategoryActivityBase activity;

    public CategoryActivityInjector(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override // a.b_2
    public final void a() {
        CategoryActivityBase base = this.activity;
        // The flag is set before injecting, so injection runs at most once per activity even if
        // a() is called again.
        if (!base.injected) {
            base.injected = true;
            CategoryMembersInjector injector = (CategoryMembersInjector) base.generatedComponent();
            injector.injectCategoryActivity();
        }
    }
}
