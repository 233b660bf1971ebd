/*
 * Sorts EpisodeSeasonModel items by episode number in ascending order, converting each number with
 * CacheManager.toInt and comparing the ints with Intrinsics.compare.
 */
package app.adapters;

import com.player.devplayer.models.EpisodeSeasonModel;

import java.util.Comparator;

import app.helpers.CacheManager;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeNumberComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        EpisodeSeasonModel episodeSeasonModel = (EpisodeSeasonModel) obj;
        EpisodeSeasonModel episodeSeasonModel2 = (EpisodeSeasonModel) obj2;
        // Example: numbers 2 and 10 are compared as ints, so 2 comes first, unlike text order.
        return Integer.valueOf(Intrinsics.compare(CacheManager.toInt(episodeSeasonModel.getEpisodeNumber()), CacheManager.toInt(episodeSeasonModel2.getEpisodeNumber()))).intValue();
    }
}
