/*
 * Handles clicks by action code. Code 0 plays a ShowMovieDetailActivity's stream through
 * StreamLauncher, passing its category id and content type. Code 1 builds a full-screen category
 * picker for a StreamFragment: a vertical list of its categories with the current one marked, a
 * cancel icon, and an overlay background. Any other code toggles the lock on an IJKPlayerHelper.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SeasonCategoryAdapter;
import app.helpers.CategorySelectListener;
import app.helpers.DialogUtils;
import app.helpers.StreamLauncher;
import app.multiuser.ui.CategoryDialogCallback;
import app.multiuser.ui.StreamFragment;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.fenbetix.R;

import java.util.ArrayList;
import java.util.Collection;

public final class PlayOrCategoryClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public PlayOrCategoryClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ShowMovieDetailActivity activity = (ShowMovieDetailActivity) this.target;
                StreamDataModel model = activity.streamModel;
                // Without a loaded stream model, the click does nothing.
                if (model != null) {
                    StreamLauncher.INSTANCE.playStream(activity, model, activity.categoryId, activity.contentType);
                }
                return;
            }
            case 1: {
                StreamFragment fragment = (StreamFragment) this.target;
                Collection<CategoryModel> categories = fragment.getCategories();
                // A null or empty category list shows no dialog.
                if (categories != null && !categories.isEmpty()) {
                    Context context = fragment.requireContext();
                    // getCategories is called a second time for the adapter, so the check above
                    // and the list shown come from two separate calls.
                    ArrayList<CategoryModel> categoryList = fragment.getCategories();
                    CategoryModel selectedCategory = fragment.getSelectedCategory();
                    CategoryDialogCallback callback = new CategoryDialogCallback(fragment);
                    // Any exception while building or showing the dialog is printed and swallowed,
                    // so the click fails quietly.
                    try {
                        Dialog dialog = DialogUtils.INSTANCE.createDialog(context, R.layout.show_category_dialog);
                        // Casting null does not throw. If ivCancel is missing, the
                        // setOnClickListener call below throws instead, and the catch absorbs it.
                        View cancelButton = (ImageView) dialog.findViewById(R.id.ivCancel);
                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                        if (recyclerView != null) {
                            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the
                            // list is not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                        }
                        if (recyclerView != null) {
                            recyclerView.setAdapter(new SeasonCategoryAdapter(context,
                                    new CategorySelectListener(callback, dialog), selectedCategory, categoryList));
                        }
                        cancelButton.setOnClickListener(new DialogClickListener(0, dialog));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // -1 is MATCH_PARENT for both width and height, so the dialog fills
                            // the screen.
                            window.setLayout(-1, -1);
                        }
                        Window dialogWindow = dialog.getWindow();
                        if (dialogWindow != null) {
                            // The colorOverlay drawable replaces the window's default dialog
                            // background.
                            dialogWindow.setBackgroundDrawable(
                                    new ColorDrawable(ContextCompat.getColor(context, R.color.colorOverlay)));
                        }
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                IJKPlayerHelper helper = (IJKPlayerHelper) this.target;
                // Reached by every code other than 0 and 1.
                helper.toggleLock();
                return;
            }
        }
    }
}
