/*
 * Turns a swipe-to-refresh gesture into a reload of the held fragment's folder list, with one
 * loadFolders call per pull.
 */
package app.folder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public RefreshListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        FoldersFragment fragment = this.fragment;
        fragment.loadFolders();
    }

    public final FoldersFragment fragment;
}
