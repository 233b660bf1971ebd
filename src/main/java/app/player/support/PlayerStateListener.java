package app.player.support;

/**
 * Injector of the file player (FileExoIJKPlayerActivity, through BasePlayerActivity). The activity
 * has no injected members, so it declares nothing; the activity component implements it.
 */
public interface PlayerStateListener {
}
