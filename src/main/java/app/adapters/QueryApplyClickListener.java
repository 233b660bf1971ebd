/*
 * Sends this listener's query string to the SeasonAdapter listener's onResult when clicked. A null
 * query is mapped to an empty string, so the callback never receives null.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QueryApplyClickListener implements View.OnClickListener {
    public final SeasonAdapter adapter;
    public final String query;

    public QueryApplyClickListener(SeasonAdapter seasonAdapter, String str) {
        this.adapter = seasonAdapter;
        this.query = str;
    }

    @Override
    public final void onClick(View view) {
        SeasonAdapter seasonAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(seasonAdapter, "this$0");
        String str = this.query;
        if (str == null) {
            str = "";
        }
        // The adapter itself is not changed; the result is passed to the listener only.
        seasonAdapter.getListener().onResult(str);
    }

}
