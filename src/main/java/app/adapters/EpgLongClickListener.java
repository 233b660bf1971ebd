/*
 * On a long press of a programme row, builds a popup menu of playback options for the adapter's
 * stream. It contains a cast item, shown only while a Cast session is connected, plus any external
 * players stored in ExternalPlayerDatabase. The current session sits in a Ref.ObjectRef and is
 * handed, with the player list, listing and stream id, to EpgExternalPlayerMenuListener, which
 * handles the item picks. The popup appears only if at least one option was counted.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.player.devplayer.models.EpgListing;
import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import app.parental.ExternalPlayerDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import playlist.EpgExternalPlayerMenuListener;
import playlist.StreamOptionsHelper;

import java.util.ArrayList;

public final class EpgLongClickListener implements View.OnLongClickListener {
    public final EpgAdapter adapter;
    public final EpgListing program;

    public EpgLongClickListener(EpgAdapter epgAdapter, EpgListing epgListing) {
        this.adapter = epgAdapter;
        this.program = epgListing;
    }

    @Override
    public final boolean onLongClick(View view) {
        EpgAdapter epgAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(epgAdapter, "this$0");
        EpgListing epgListing = this.program;
        Intrinsics.checkNotNullParameter(epgListing, "$model");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        StreamOptionsHelper epgLongClickFormatter = epgAdapter.getFormatter();
        epgLongClickFormatter.getClass();
        Context context = epgAdapter.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        String streamId = epgAdapter.getStreamId();
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_only_vls_mx);
        // Holds the Cast session so the menu listener can read the value set inside the try block;
        // it stays null if the lookup throws before the assignment.
        Ref.ObjectRef sessionRef = new Ref.ObjectRef();
        int optionCount = 0;
        try {
            sessionRef.element = CastContext.getSharedInstance(context).getSessionManager().getCurrentSession();
            Session session = CastContext.getSharedInstance(context).getSessionManager().getCurrentSession();
            sessionRef.element = session;
            // optionCount becomes 1 only when a session exists and is connected.
            if (session != null && session.isConnected()) {
                optionCount = 1;
            } else {
                optionCount = 0;
            }
            // Shows or hides the third item of the inflated menu based on whether a session is
            // connected.
            popupMenu.getMenu().getItem(2).setVisible(optionCount != 0);
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.e("df", "" + e2);
        }
        ExternalPlayerDatabase externalPlayerDatabase = new ExternalPlayerDatabase(context);
        ArrayList<ExternalPlayerModelClass> externalPlayers = externalPlayerDatabase.getPlayers();
        // The stored player list adds one to the count no matter how many players it holds: for
        // example, no session and three players gives optionCount 1.
        if (!externalPlayers.isEmpty()) {
            optionCount++;
            StreamOptionsHelper.addExternalPlayerItems(popupMenu, externalPlayers);
        }
        popupMenu.setOnMenuItemClickListener(new EpgExternalPlayerMenuListener(externalPlayers, context, epgListing, streamId, popupMenu, sessionRef));
        // Throws IllegalStateException when the popup has no anchor
        if (optionCount > 0) {
            popupMenu.show();
        }
        return true;
    }

}
