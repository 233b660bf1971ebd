/*
 * Handles a tap on a season-category row. It moves focus to the row's content layout, stores the
 * category as the adapter's selection, raises the adapter's focusPending flag, notifies the
 * listener and rebinds all rows.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.CategoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFocusSelectListener implements View.OnClickListener {
    public final SeasonCategoryAdapter adapter;
    public final CategoryModel category;
    public final SeasonCategoryAdapter.SeasonCategoryHolder holder;

    public CategoryFocusSelectListener(SeasonCategoryAdapter.SeasonCategoryHolder seasonCategoryHolder, SeasonCategoryAdapter seasonCategoryAdapter, CategoryModel categoryModel) {
        this.holder = seasonCategoryHolder;
        this.adapter = seasonCategoryAdapter;
        this.category = categoryModel;
    }

    @Override
    public final void onClick(View view) {
        SeasonCategoryAdapter.SeasonCategoryHolder seasonCategoryHolder = this.holder;
        Intrinsics.checkNotNullParameter(seasonCategoryHolder, "this$0");
        SeasonCategoryAdapter seasonCategoryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(seasonCategoryAdapter, "this$1");
        CategoryModel categoryModel = this.category;
        Intrinsics.checkNotNullParameter(categoryModel, "$model");
        seasonCategoryHolder.binding.contentLayout.requestFocus();
        seasonCategoryAdapter.selectedCategory = categoryModel;
        // Set before the listener call and the refresh, so anything they trigger already sees the
        // pending flag; CategorySelectClickListener does the same work without setting it.
        seasonCategoryAdapter.focusPending = true;
        seasonCategoryAdapter.listener.onCategorySelected(categoryModel);
        seasonCategoryAdapter.notifyDataSetChanged();
    }

}
