/*
 * Compares EpisodeSeasonModel items by turning each episode id into text, parsing that text to a
 * long through CacheManager.toLong, and comparing the two numbers in reverse.
 */
package app.adapters;

import com.player.devplayer.models.EpisodeSeasonModel;

import java.util.Comparator;

import app.helpers.CacheManager;

// Orders episodes by id, highest first
public final class EpisodeIdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        EpisodeSeasonModel episodeSeasonModel = (EpisodeSeasonModel) obj;
        String otherEpisodeId = String.valueOf(((EpisodeSeasonModel) obj2).getEpisodeId());
        long otherId = CacheManager.toLong(otherEpisodeId == null ? "" : otherEpisodeId);
        String episodeId = String.valueOf(episodeSeasonModel.getEpisodeId());
        long id = CacheManager.toLong(episodeId != null ? episodeId : "");
        // The operands are swapped, so compare(id 3, id 7) returns 1 and 7 sorts before 3.
        return Integer.valueOf(otherId < id ? -1 : otherId == id ? 0 : 1).intValue();
    }
}
