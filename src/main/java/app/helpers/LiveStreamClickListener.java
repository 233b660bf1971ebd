/*
 * The int action picks the behaviour: 0 and 1 dismiss a Dialog target, and any other value treats
 * the target as the dashboard activity and opens live TV. There, if auto_play_live_channel is set,
 * it reads the current user's newest live entry from the recent-watch database and plays it
 * through StreamLauncher; otherwise it starts a live browsing screen whose class depends on the
 * live_type preference.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import app.logging.ErrorLogger;
import app.parental.AppPreferences;
import app.parental.RecentWatchDbHelper;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.activities.StreamFragmentActivity;
import com.player.devplayer.models.StreamDataModel;
import hd.Intrinsics;

public final class LiveStreamClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;

	public LiveStreamClickListener(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Object target = this.target;
		switch (action) {
			case 0:
				Dialog dialog = (Dialog) target;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				dialog.dismiss();
				return;
			case 1:
				Dialog otherDialog = (Dialog) target;
				Intrinsics.checkNotNullParameter(otherDialog, "$dialog");
				otherDialog.dismiss();
				return;
			default:
				NewDashboardActivity newDashboardActivity = (NewDashboardActivity) target;
				Intrinsics.checkNotNullParameter(newDashboardActivity, "this$0");
				int flag = NewDashboardActivity.initialFlag;
				SharedPreferences preferences = AppPreferences.preferences;
				// A null preferences object counts as auto-play off, so the browse branch runs.
				if (preferences != null && preferences.getBoolean("auto_play_live_channel", false)) {
					RecentWatchDbHelper recentWatchDbHelper = newDashboardActivity.recentWatchDataBase;
					// A null helper never reaches the query; if the call below returns, throw null
					// raises a NullPointerException.
					if (recentWatchDbHelper == null) {
						Intrinsics.throwUninitializedPropertyAccessException("recentWatchDataBase");
						throw null;
					}
					recentWatchDbHelper.setDatabase(recentWatchDbHelper.getWritableDatabase());
					SharedPreferences userPreferences = AppPreferences.preferences;
					// Falls back to -1 when the preferences or the stored userId are missing, so
					// the query then matches only rows saved with userid -1.
					String userId = "-1";
					if (userPreferences != null) {
						String storedUserId = userPreferences.getString("userId", "-1");
						if (storedUserId != null) {
							userId = storedUserId;
						}
					}
					// Plays the live stream the current user watched last.
					StreamDataModel model = null;
					Cursor cursor = null;
					try {
						SQLiteDatabase database = recentWatchDbHelper.getDatabase();
						if (database != null) {
							// ORDER BY id DESC LIMIT 1 yields at most the newest live row, so the
							// loop below runs at most once.
							cursor = database.rawQuery("SELECT * FROM table_recent_watches WHERE userid=? AND stream_type='live' ORDER BY id DESC LIMIT 1", new String[]{userId});
						}
						if (cursor != null && cursor.moveToFirst()) {
							do {
								model = RecentWatchDbHelper.streamFromCursor(cursor);
							} while (cursor.moveToNext());
						}
					} catch (Exception e) {
						e.printStackTrace();
						// The exception itself is logged, and model stays null.
						ErrorLogger.log(recentWatchDbHelper, String.valueOf(e));
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					// No row, a null database or a failed query all leave model null, and then
					// nothing is played.
					if (model != null) {
						StreamLauncher.playStream(newDashboardActivity, model, model.getName(), "live");
					}
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("type", "live");
					SharedPreferences typePreferences = AppPreferences.preferences;
					// live_type true opens CategoryActivity; false, or null preferences, opens
					// StreamFragmentActivity.
					Intent intent = new Intent(newDashboardActivity, (typePreferences == null || !typePreferences.getBoolean("live_type", false)) ? StreamFragmentActivity.class : CategoryActivity.class);
					// The type is sent twice, once as a direct extra and once inside the bundle,
					// with the same key and value.
					intent.putExtra("type", "live");
					intent.putExtras(bundle);
					newDashboardActivity.startActivity(intent);
				}
				return;
		}
	}
}
