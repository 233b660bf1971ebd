/*
 * Inflates the import screen layout and binds its views in one step. inflate builds the view tree
 * detached from any parent and looks up each required child by ID. It throws a
 * NullPointerException naming the first ID it cannot find, and otherwise passes the found views to
 * the constructor. The root must be a ConstraintLayout, and getRoot returns it for the caller to
 * attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class ImportStatusBinding implements ViewBinding {

    /**
     * The inflated layout's top view; nothing in this class adds it to a parent.
     */
    @NonNull public final ConstraintLayout rootView;

    // Views da tela
    @NonNull public final LinearLayout epgLayout;
    /**
     * Field names differ from layout IDs: epgLayout comes from epgView, liveLayout from liveView,
     * statusLayout from llStatus, and statusBarLayout from statusBarView.
     */
    @NonNull public final LinearLayout liveLayout;
    @NonNull public final LinearLayout statusBarLayout;
    @NonNull public final LinearLayout statusLayout;

    /**
     * Filled from R.id.rlAds, and adsLayout2 from R.id.rlAds2.
     */
    @NonNull public final RelativeLayout adsLayout;
    @NonNull public final RelativeLayout adsLayout2;

    /**
     * Filled from tvEPGStatus. Each text field takes the matching tv-prefixed ID, such as
     * loadingText from tvLoading.
     */
    @NonNull public final TextView epgStatusText;
    @NonNull public final TextView importingStreamsText;
    @NonNull public final TextView liveStatusText;
    @NonNull public final TextView loadingText;
    @NonNull public final TextView movieStatusText;
    @NonNull public final TextView seriesStatusText;

    /**
     * Parameter order is not field order. statusLayout comes third and statusBarLayout sixth,
     * after the two ad layouts, which matches the order inflate looks them up.
     */
    public ImportStatusBinding(@NonNull ConstraintLayout root,
                               @NonNull LinearLayout epgLayout,
                               @NonNull LinearLayout liveLayout,
                               @NonNull LinearLayout statusLayout,
                               @NonNull RelativeLayout adsLayout,
                               @NonNull RelativeLayout adsLayout2,
                               @NonNull LinearLayout statusBarLayout,
                               @NonNull TextView epgStatusText,
                               @NonNull TextView importingStreamsText,
                               @NonNull TextView liveStatusText,
                               @NonNull TextView loadingText,
                               @NonNull TextView movieStatusText,
                               @NonNull TextView seriesStatusText) {
        // The root parameter is named root here but stored as rootView. The assignments set every
        // field with no null checks, leaving those to inflate.
        this.rootView = root;
        this.epgLayout = epgLayout;
        this.liveLayout = liveLayout;
        this.statusLayout = statusLayout;

        this.adsLayout = adsLayout;
        this.adsLayout2 = adsLayout2;
        this.statusBarLayout = statusBarLayout;

        this.epgStatusText = epgStatusText;
        this.importingStreamsText = importingStreamsText;
        this.liveStatusText = liveStatusText;
        this.loadingText = loadingText;
        this.movieStatusText = movieStatusText;
        this.seriesStatusText = seriesStatusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passing null as parent with attachToRoot false means the layout parameters declared on the
     * layout's top element are not applied to any parent. The caller must attach getRoot itself,
     * for example through setContentView.
     */
    @NonNull
    public static ImportStatusBinding inflate(@NonNull LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_import, null, false);

        // Buscado, mas não validado nem guardado
        ConstraintLayout adGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adGroup);

        // id is reassigned before every lookup, so each exception reports the resource name of the
        // exact view that was missing. The first failure ends the method, and the inflated tree is
        // then left unreferenced.
        int id;

        // Lookups run in a fixed order. With both epgView and tvLoading missing, the message names
        // epgView because it is checked first.
        id = R.id.epgView;
        LinearLayout epgLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (epgLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.liveView;
        LinearLayout liveLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (liveLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.llStatus;
        LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rlAds;
        RelativeLayout rlAds = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rlAds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rlAds2;
        RelativeLayout rlAds2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rlAds2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.statusBarView;
        LinearLayout statusBarView = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (statusBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Text views are checked after the six layouts, so a missing text is reported only once
        // every layout was found.
        id = R.id.tvEPGStatus;
        TextView tvEPGStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvEPGStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvImportingStreams;
        TextView tvImportingStreams = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvImportingStreams == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvLiveStatus;
        TextView tvLiveStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLiveStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvLoading;
        TextView tvLoading = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvMovieStatus;
        TextView tvMovieStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvMovieStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvSeriesStatus;
        TextView tvSeriesStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvSeriesStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // TextViews validadas, mas não guardadas no binding
        id = R.id.tv_setting_streams;
        TextView tvSettingStreams = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvSettingStreams == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // tvStatus must also exist; a layout variant without it makes inflate throw before any
        // binding is returned.
        id = R.id.tvStatus;
        TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast to ConstraintLayout runs only after every lookup. A wrong root type therefore
        // raises ClassCastException only when all required children exist.
        return new ImportStatusBinding(
                (ConstraintLayout) view,
                epgLayout,
                liveLayout,
                llStatus,
                rlAds,
                rlAds2,
                statusBarView,
                tvEPGStatus,
                tvImportingStreams,
                tvLiveStatus,
                tvLoading,
                tvMovieStatus,
                tvSeriesStatus
        );
    }
}
