/*
 * Handles a tap on a season-category row. It stores the category as the adapter's selection,
 * reports the category through the adapter's listener and rebinds every row, without moving focus
 * or setting focusPending.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.CategoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectClickListener implements View.OnClickListener {
    public final SeasonCategoryAdapter adapter;
    public final CategoryModel category;

    public CategorySelectClickListener(SeasonCategoryAdapter seasonCategoryAdapter, CategoryModel categoryModel) {
        this.adapter = seasonCategoryAdapter;
        this.category = categoryModel;
    }

    @Override
    public final void onClick(View view) {
        SeasonCategoryAdapter seasonCategoryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(seasonCategoryAdapter, "this$0");
        CategoryModel categoryModel = this.category;
        Intrinsics.checkNotNullParameter(categoryModel, "$model");
        seasonCategoryAdapter.selectedCategory = categoryModel;
        seasonCategoryAdapter.listener.onCategorySelected(categoryModel);
        // The refresh comes after the selection field is written, so the rebind sees the new
        // choice.
        seasonCategoryAdapter.notifyDataSetChanged();
    }

}
