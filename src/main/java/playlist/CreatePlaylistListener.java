/*
 * Handles the confirm button of the create-playlist dialog. A click trims the typed name and
 * rejects an empty one with an inline error. Otherwise it queries table_playlist_categories for
 * the same name under the stored user id. A match shows an error toast; no match writes a new
 * category through StreamDatabase.addAllCategories. On success the dialog is dismissed and the
 * helper reopens the playlists dialog with the same stream model and callback, so the new playlist
 * can be picked right away.
 */
package playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.StreamDataModel;
import com.fenbetix.R;

import app.logging.ErrorLogger;
import app.parental.AppPreferences;
import app.parental.StreamDatabase;
import kotlin.jvm.internal.Ref;
import listener.OnDialogActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Listener for the create-playlist confirm button. Validates the
 * user-entered name, checks for duplicates in the database, creates a
 * new playlist category entry, and shows success/error feedback.
 */
public final class CreatePlaylistListener implements android.view.View.OnClickListener {
    public final EditText nameInput;
    public final Context context;
    public final PlaylistDialogHelper owner;
    public final Dialog dialog;
    public final StreamDataModel model;
    /**
     * This is Kotlin's mutable holder. Its element is read as the category type at click time, so
     * a value set after construction is the one that gets stored.
     */
    public final Ref.ObjectRef streamType;
    public final OnDialogActionListener callback;

    public CreatePlaylistListener(EditText editText, Context context, PlaylistDialogHelper playlistDialogHelper, Dialog dialog, StreamDataModel streamDataModel, Ref.ObjectRef holder, OnDialogActionListener onDialogActionListener) {
        this.nameInput = editText;
        this.context = context;
        this.owner = playlistDialogHelper;
        this.dialog = dialog;
        this.model = streamDataModel;
        this.streamType = holder;
        this.callback = onDialogActionListener;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PlaylistDialogHelper playlistDialogHelper = this.owner;
        Dialog dialog = this.dialog;
        StreamDataModel streamDataModel = this.model;
        Ref.ObjectRef streamTypeHolder = this.streamType;
        EditText editText = this.nameInput;
        String toTrim = editText.getText().toString();
        // Trim leading and trailing characters up to and including the space
        int end = toTrim.length() - 1;
        int start = 0;
        boolean startFound = false;
        // The scan has two phases. First, start moves right past blank characters (code at or
        // below the space). Then end moves left past them. Example: for "  Rock\n" (length 7),
        // start stops at 2 and end drops from 6 to 5, so the name is "Rock". An all-blank input
        // ends with start past end and yields an empty string.
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean isBlank = toTrim.charAt(index) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        String name = toTrim.subSequence(start, end + 1).toString();
        // For an empty name, the error is shown on the field, focus moves back to it, and the
        // dialog stays open.
        if (name.length() == 0) {
            editText.setError(context.getString(R.string.please_enter_the_new_playlist_name));
            editText.requestFocus();
            editText.requestFocusFromTouch();
        } else {
            String categoryType = (String) streamTypeHolder.element;
            // Check for duplicate playlist names
            StreamDatabase streamDatabase = playlistDialogHelper.getStreamDataBase();
            // This starts true and is cleared only when the lookup finds no row or fails. A name
            // is therefore treated as free when the database handle is null or the query throws.
            boolean exists = true;
            Cursor cursor = null;
            try {
                StringBuilder builder = new StringBuilder("SELECT *FROM table_playlist_categories WHERE userid=");
                // Falls back to "-1" when the preferences object or the stored value is missing,
                // and the lookup then filters on that id.
                String userId = "-1";
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                if (sharedPreferences != null) {
                    String storedUserId = sharedPreferences.getString("userId", "-1");
                    if (storedUserId != null) {
                        userId = storedUserId;
                    }
                }
                String query = builder.append(userId).append(" AND category_name=? LIMIT 1").toString();
                SQLiteDatabase writableDatabase = streamDatabase.getWritableDatabase();
                streamDatabase.setDatabase(writableDatabase);
                if (writableDatabase != null) {
                    cursor = writableDatabase.rawQuery(query, new String[]{name});
                }
                if (cursor != null) {
                    cursor.moveToFirst();
                }
                // A null cursor counts as zero rows.
                if ((cursor != null ? cursor.getCount() : 0) <= 0) {
                    exists = false;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                ErrorLogger.log(streamDatabase, String.valueOf(exception.getCause()));
                exists = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (exists) {
                playlistDialogHelper.getToastMaker().showErrorToast(R.string.playlist_name_exist_error);
            } else {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.setCategoryName(name);
                categoryModel.setCategoryType(categoryType);
                String categoryId;
                try {
                    // The id is the creation time down to the second as a 14-digit string. An
                    // empty id is used if formatting throws.
                    categoryId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                            .format(new Date(System.currentTimeMillis()));
                } catch (Exception e) {
                    categoryId = "";
                }
                categoryModel.setCategoryId(categoryId);
                ArrayList arrayList = new ArrayList();
                arrayList.add(categoryModel);
                // addAllCategories receives a one-element list under the playlist_category key,
                // with the trailing false passed through. Only on success is the dialog dismissed
                // and the playlist list reopened. On failure the dialog stays open behind an error
                // toast.
                if (streamDatabase.addAllCategories("playlist_category", arrayList, false)) {
                    playlistDialogHelper.getToastMaker().showSuccessToast(R.string.playlist_successfully_created);
                    dialog.dismiss();
                    playlistDialogHelper.showPlaylistsDialog(context, streamDataModel, this.callback);
                } else {
                    playlistDialogHelper.getToastMaker().showErrorToast(R.string.error_add_playlist_data);
                }
            }
        }
    }
}
