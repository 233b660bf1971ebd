/*
 * Opens a play-options popup when an episode row is long-pressed. It first picks a random entry
 * from the adapter's posters list. The popup is built only when CacheManager reports the menu
 * enabled and the "isActive" preference is true, which is also assumed when preferences are
 * absent. It shows the third item only with a connected Cast session, appends any configured
 * external players and gives ExternalPlayerMenuListener the item clicks. The long press is
 * consumed in every case.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.player.devplayer.models.EpisodeSeasonModel;
import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

import app.helpers.CacheManager;
import app.parental.AppPreferences;
import app.parental.ExternalPlayerDatabase;
import kotlin.jvm.internal.Ref;
import playlist.ExternalPlayerMenuListener;
import playlist.StreamOptionsHelper;

public final class EpisodeLongClickListener implements View.OnLongClickListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final EpisodeSeasonModel model;

    public EpisodeLongClickListener(EpisodeAdapter.EpisodeViewHolder holder, EpisodeSeasonModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        EpisodeAdapter adapter = holder.getAdapter();
        Collection<String> links = adapter.posters;
        String link;
        // Pick a random entry of the adapter's links, if there are any
        if (links != null && !links.isEmpty()) {
            ArrayList<String> linkList = adapter.posters;
            link = linkList != null ? linkList.get(new Random().nextInt(linkList.size())) : null;
        } else {
            link = "";
        }
        if (CacheManager.isMenuEnabled()) {
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences != null ? preferences.getBoolean("isActive", true) : true) {
                StreamOptionsHelper streamOptionsHelper = adapter.playMenuActions;
                Context context = adapter.context;
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.inflate(R.menu.menu_only_vls_mx);
                // The holder is passed to the menu listener so its item handlers reuse the session
                // found here; it stays null if the lookup throws.
                Ref.ObjectRef castSession = new Ref.ObjectRef<>();
                // itemCount counts the optional sources: 1 for a connected session, plus 1 if any
                // external players exist.
                int itemCount = 0;
                try {
                    Session session = CastContext.getSharedInstance(context).getSessionManager().getCurrentSession();
                    castSession.element = session;
                    if (session != null && session.isConnected()) {
                        itemCount = 1;
                    } else {
                        itemCount = 0;
                    }
                    // The third menu item depends on the current cast session
                    popupMenu.getMenu().getItem(2).setVisible(itemCount != 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<ExternalPlayerModelClass> players = new ExternalPlayerDatabase(context).getPlayers();
                if (!players.isEmpty()) {
                    itemCount++;
                    StreamOptionsHelper.addExternalPlayerItems(popupMenu, players);
                }
                popupMenu.setOnMenuItemClickListener(new ExternalPlayerMenuListener(players, context, model, popupMenu, streamOptionsHelper, castSession, link));
                // Example: with no connected session and no external players, itemCount stays 0
                // and no menu appears, though the long press is still consumed.
                if (itemCount > 0) {
                    popupMenu.show();
                }
            }
        }
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
