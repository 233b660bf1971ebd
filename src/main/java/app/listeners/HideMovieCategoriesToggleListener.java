/*
 * Stores a switch's state as the "hideAllMovieCat" preference and clears the cached VOD category
 * list.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.parental.AppPreferences;
import app.state.VodCategoryCache;

public final class HideMovieCategoriesToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putBoolean("hideAllMovieCat", z);
            editor.apply();
        }
        // Runs even when the editor is null, so every toggle leaves VodCategoryCache.vodCategories
        // null.
        VodCategoryCache.vodCategories = null;
    }
}
