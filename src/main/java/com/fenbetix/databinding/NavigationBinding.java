/*
 * Wraps the inflated bottom navigation row: bind finds the video and audio entries (a
 * LinearLayout, an ImageView and a TextView each) under a given root and keeps them in final
 * fields, and getRoot hands back that root. There is no inflate method here, so callers inflate
 * the layout elsewhere and pass its root to bind. Lookups run in a fixed order, and the first
 * absent view stops the bind. A layout change therefore shows up as a NullPointerException at bind
 * time rather than later, when a field is used.
 */
package com.fenbetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_bottom_navigation.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class NavigationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout videoView;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final LinearLayout audioView;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final TextView tvAudio;

    /**
     * Takes views that have already been found and does no checks of its own, so code calling it
     * directly must pass non-null views as the annotations require.
     */
    public NavigationBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout videoView,
                             @NonNull ImageView ivVideo,
                             @NonNull TextView tvVideo,
                             @NonNull LinearLayout audioView,
                             @NonNull ImageView ivAudio,
                             @NonNull TextView tvAudio) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.ivVideo = ivVideo;
        this.tvVideo = tvVideo;
        this.audioView = audioView;
        this.ivAudio = ivAudio;
        this.tvAudio = tvAudio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that on a break it still holds the id that failed. For
        // example, if tvVideo is missing, id equals R.id.tvVideo and the message names it.
        int id;
        missingId: {
            id = R.id.videoView;
            LinearLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }
            id = R.id.tvVideo;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }
            id = R.id.audioView;
            LinearLayout audioView = ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }
            id = R.id.ivAudio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }
            id = R.id.tvAudio;
            TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvAudio == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException even when every child view was found.
            return new NavigationBinding((LinearLayout) rootView, videoView, ivVideo, tvVideo, audioView, ivAudio, tvAudio);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
