/*
 * Handles a tap on a category header row. It moves focus to the header's root view, stores the
 * clicked category as the adapter's selection, reports the category to the adapter's listener and
 * then redraws every row.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.CategoryModel;

import ui.binding.HeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFocusClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryModel category;
    public final HeaderBinding headerBinding;

    public CategoryFocusClickListener(HeaderBinding headerBinding, CategoryAdapter categoryAdapter, CategoryModel categoryModel) {
        this.headerBinding = headerBinding;
        this.adapter = categoryAdapter;
        this.category = categoryModel;
    }

    @Override
    public final void onClick(View view) {
        HeaderBinding headerBinding = this.headerBinding;
        Intrinsics.checkNotNullParameter(headerBinding, "$this_apply");
        CategoryAdapter categoryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        CategoryModel categoryModel = this.category;
        Intrinsics.checkNotNullParameter(categoryModel, "$model");
        headerBinding.root.requestFocus();
        categoryAdapter.setSelectedCategory(categoryModel);
        categoryAdapter.getListener().onCategoryClick(categoryModel);
        // Runs last, after the selection is stored, so every row rebinds against the newly
        // selected category.
        categoryAdapter.notifyDataSetChanged();
    }

}
