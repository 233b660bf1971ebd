package app.player.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.player.devplayer.players.exo.ControlButtons;
import com.fenbetix.R;

import java.util.ArrayList;

import ui.binding.PlayerViews;

/**
 * The two lists are parallel: the clicked index selects both the shown name and the track id, so
 * they must share order and length.
 */
public final class AudioTrackSelectListener implements DialogInterface.OnClickListener {
    public final ControlButtons activity;
    public final ArrayList audioTrackIds;
    public final ArrayList audioTrackNames;

    public AudioTrackSelectListener(ControlButtons activity, ArrayList audioTrackIds, ArrayList audioTrackNames) {
        this.activity = activity;
        this.audioTrackIds = audioTrackIds;
        this.audioTrackNames = audioTrackNames;
    }

    public final void onClick(DialogInterface dialogInterface, int index) {
        ControlButtons controls = this.activity;
        ArrayList audioTrack = this.audioTrackIds;
        ArrayList audioList = this.audioTrackNames;
        hd.l.f(controls, "this$0");
        hd.l.f(audioTrack, "$audioTrack");
        hd.l.f(audioList, "$audioList");

        // Without bound views no message is shown, but the track is still selected below.
        PlayerViews views = controls.views;

        if (views != null) {
            View anchor = views.rootView;
            String message = (String) audioList.get(index) + " Selected";

            // Walk up from the anchor to find the view group the snackbar attaches to
            ViewGroup container = null;
            do {
                // A CoordinatorLayout ends the walk at once, and so does the content FrameLayout.
                // Any other FrameLayout is kept as a fallback while the walk keeps going upward.
                if (anchor instanceof CoordinatorLayout) {
                    container = (ViewGroup) anchor;
                    break;
                }
                if (anchor instanceof FrameLayout) {
                    if (anchor.getId() == android.R.id.content) {
                        container = (ViewGroup) anchor;
                        break;
                    }
                    container = (ViewGroup) anchor;
                }
                if (anchor != null) {
                    ViewParent viewParent = anchor.getParent();
                    if (viewParent instanceof View) {
                        anchor = (View) viewParent;
                    } else {
                        anchor = null;
                    }
                }
            } while (anchor != null);

            // Reached only when the anchor has no CoordinatorLayout or FrameLayout in its ancestor
            // chain.
            if (container == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = container.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(Snackbar.B);
            int firstStyle = array.getResourceId(0, -1);
            int secondStyle = array.getResourceId(1, -1);
            array.recycle();
            // The Material layout is used only when both style attributes resolve; otherwise the
            // design layout is inflated.
            boolean hasStyles = firstStyle != -1 && secondStyle != -1;
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(hasStyles
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, container, false);
            Snackbar snackbar = new Snackbar(context, container, content, content);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
            snackbar.k = 3000;

            // Hand the snackbar to the snackbar manager to show it
            com.google.android.material.snackbar.g_2 manager = com.google.android.material.snackbar.g_2.b();
            int duration = snackbar.g();
            BaseTransientBottomBar$c callback = snackbar.t;
            // All queue state below is read and changed while holding the manager's lock.
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.f(manager.c);
                } else {
                    com.google.android.material.snackbar.g_2.c_2 next = manager.d;
                    // A queued record for the same callback is reused with the new duration rather
                    // than replaced.
                    if (next != null && callback != null && next.a.get() == callback) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new com.google.android.material.snackbar.g_2.c_2(duration, callback);
                    }
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    // The queued record becomes current when nothing is current or the check on
                    // the current one fails. If its callback reference yields null, current is
                    // reset to null.
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        com.google.android.material.snackbar.g_2.c_2 queued = manager.d;
                        if (queued != null) {
                            manager.c = queued;
                            manager.d = null;
                            com.google.android.material.snackbar.g_2.b_2 queuedCallback = queued.a.get();
                            if (queuedCallback != null) {
                                queuedCallback.b();
                            } else {
                                manager.c = null;
                            }
                        }
                    }
                }
            }
        }


        // Track selection runs whether or not a message was shown.
        l6.l selector = controls.trackSelector;

        if (selector != null) {
            l6.l.c_2.a_2 parametersBuilder = selector.h();
            parametersBuilder.p(1, false);
            String id = (String) audioTrack.get(index);
            // A null id yields an empty array rather than an array holding null.
            if (id == null) {
                parametersBuilder.n(new String[0]);
            } else {
                parametersBuilder.n(new String[]{id});
            }

            selector.p(new l6.l.c_2(parametersBuilder));
        } else {
            hd.l.k("trackSelector");
            throw null;
        }

    }
}
