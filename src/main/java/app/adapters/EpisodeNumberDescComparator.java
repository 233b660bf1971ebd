/*
 * Sorts EpisodeSeasonModel items by episode number in descending order, using the same int
 * conversion as the ascending comparator with the operands swapped.
 */
package app.adapters;

import com.player.devplayer.models.EpisodeSeasonModel;

import java.util.Comparator;

import app.helpers.CacheManager;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeNumberDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        EpisodeSeasonModel episodeSeasonModel = (EpisodeSeasonModel) obj;
        // Example: compare(2, 10) compares 10 with 2 and returns 1, so 10 comes first.
        return Integer.valueOf(Intrinsics.compare(CacheManager.toInt(((EpisodeSeasonModel) obj2).getEpisodeNumber()), CacheManager.toInt(episodeSeasonModel.getEpisodeNumber()))).intValue();
    }
}
