/*
 * Click handler for the category search's clear button: it empties the search field, reruns
 * CategoryFragment.filterCategories with an empty query, then hides the clear button through
 * ViewUtils.hide.
 */
package app.multiuser.ui;

import android.view.View;

import ui.binding.FragmentCatBinding;
import app.extensions.ViewUtils;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final FragmentCatBinding binding;
    public final CategoryFragment owner;

    public ClearSearchClickListener(FragmentCatBinding binding, CategoryFragment owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentCatBinding binding = this.binding;
        CategoryFragment fragment = this.owner;
        binding.searchField.setText("");
        fragment.filterCategories("");
        ViewUtils.hide(binding.clearButton, true);
    }

}
