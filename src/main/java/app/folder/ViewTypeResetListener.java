/*
 * On click, stores 0 as the folder view type, then has the fragment update its view type buttons
 * and rebuild its list.
 */
package app.folder;

import android.content.SharedPreferences;
import android.view.View;

import app.settings.PlayerPrefs;

public final class ViewTypeResetListener implements View.OnClickListener {

    public final FoldersFragment fragment;

    public ViewTypeResetListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FoldersFragment fragment = this.fragment;
        SharedPreferences.Editor editor = PlayerPrefs.editor;
        // The shared editor can be null; then nothing is stored or applied, but the fragment still
        // refreshes.
        if (editor != null) {
            editor.putInt("folderviewtype", 0);
        }
        SharedPreferences.Editor applyEditor = PlayerPrefs.editor;
        if (applyEditor != null) {
            applyEditor.apply();
        }
        fragment.updateViewTypeButtons();
        fragment.setupRecyclerView();
    }
}
