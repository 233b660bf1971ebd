/*
 * Declares one callback that takes a ShowSeriesDetailActivity and returns nothing.
 */
package app.listeners;

import com.player.devplayer.activities.ShowSeriesDetailActivity;

public interface SeriesDetailCallback
{
	void showSeriesDetail(ShowSeriesDetailActivity seriesDetail);
}
