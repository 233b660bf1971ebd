/*
 * Loads the channel given by the activity's zapping channel number. The number is turned into a
 * string and passed, together with the player view model, to ChannelZapper.load. A clear-input
 * message is then queued on the activity's handler to fire 2000 ms later.
 */
package app.player.support;


import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity;
import com.player.devplayer.players.viewmodels.PlayerViewModel;

import app.player.coroutines.LoadChannelTask;


public final class ZapChannelRunnable implements Runnable {


    public final StreamLiveExoIJKPlayerActivity activity;

    public ZapChannelRunnable(StreamLiveExoIJKPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        int initialPosition = StreamLiveExoIJKPlayerActivity.initialPosition;
        PlayerActivity player = activity;
        hd.l.f(player, "this$0");
        PlayerViewModel playerViewModel = player.getPlayerViewModel();
        String channelNumString = player.getZappingChannelNumber().toString();
        hd.l.e(channelNumString, "zappingChannelNumber.toString()");


        ChannelZapper.load(playerViewModel, channelNumString);

        player.handler.sendEmptyMessageDelayed(player.MSG_CLEAR_INPUT, 2000L);
    }
}
