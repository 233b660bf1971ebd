/*
 * Sends a click to the hosting activity's back handling through the held fragment; when the
 * fragment has no activity, the click does nothing.
 */
package app.folder;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FoldersFragment fragment = this.fragment;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }
    public final FoldersFragment fragment;
}
