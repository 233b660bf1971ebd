/*
 * Base player activity with a one-time injection step. The constructor registers a
 * context-available listener. injectOnce hands this activity to the generated component's
 * live-stream callback, and only its first call does so.
 */
package app.player.support;

import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;

public abstract class InjectablePlayerActivity extends PlayerActivity {
    public boolean injected = false;

    public InjectablePlayerActivity(){
        addOnContextAvailableListener(new ManagerContextListener(this));
    }

    @Override
    public final void injectOnce(){
        if (!injected) {
            injected = true;
            ((LiveActivityCallback)this.generatedComponent()).onLiveStreamActivity((StreamLiveExoIJKPlayerActivity)this);
        }
    }
}
