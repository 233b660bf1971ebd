/*
 * Holds a RelativeLayout root and the YouTubePlayerView inside it. Both are passed in already
 * found, and the constructor stores them without checks. getRoot returns that root, as the
 * ViewBinding contract requires.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;

public final class ActivityYouTubePlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YouTubePlayerView playerView;

  public ActivityYouTubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
