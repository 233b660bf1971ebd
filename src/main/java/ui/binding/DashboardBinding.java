/*
 * Gathers the profile, account-switch, VPN, update, settings and recording controls, plus the date
 * and time labels of the dashboard app bar, into one object. bind walks the ids in a fixed order,
 * stops at the first one it cannot find and reports it by resource name. Otherwise it passes
 * everything to the constructor, which copies each reference into a final field. The root view
 * must be a LinearLayout, because bind casts it to that type before building the binding.
 */
package ui.binding;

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
 * Holds the views of res/layout/layout_dashboard_app_bar.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView textSwitchAccount;
    @NonNull
    public final ImageView ivMultiUser;
    @NonNull
    public final TextView textVPN;
    @NonNull
    public final ImageView ivVpn;
    /**
     * ivVpnStatus is a separate view from ivVpn and is looked up under its own id.
     */
    @NonNull
    public final ImageView ivVpnStatus;
    @NonNull
    public final TextView textUpdate;
    @NonNull
    public final ImageView ivUpdate;
    @NonNull
    public final TextView textSetting;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TextView textRecording;
    @NonNull
    public final ImageView ivRecording;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    /**
     * The last five fields reuse the ids of textSwitchAccount, textVPN, textUpdate, textSetting
     * and textRecording, in that order, so each holds the same TextView as its counterpart.
     */
    @NonNull
    public final TextView logoutLabel;
    @NonNull
    public final TextView focusLabel;
    @NonNull
    public final TextView mediaLabel;
    @NonNull
    public final TextView focusHighlight;
    @NonNull
    public final TextView focusOverlay;

    /**
     * Arguments are stored as given, in the same order as the fields, with no check; bind is the
     * path that ensures none of them is null.
     */
    public DashboardBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView ivProfile,
                            @NonNull TextView textSwitchAccount,
                            @NonNull ImageView ivMultiUser,
                            @NonNull TextView textVPN,
                            @NonNull ImageView ivVpn,
                            @NonNull ImageView ivVpnStatus,
                            @NonNull TextView textUpdate,
                            @NonNull ImageView ivUpdate,
                            @NonNull TextView textSetting,
                            @NonNull ImageView ivSetting,
                            @NonNull TextView textRecording,
                            @NonNull ImageView ivRecording,
                            @NonNull TextView tvDate,
                            @NonNull TextView tvTime,
                            @NonNull TextView logoutLabel,
                            @NonNull TextView focusLabel,
                            @NonNull TextView mediaLabel,
                            @NonNull TextView focusHighlight,
                            @NonNull TextView focusOverlay) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.textSwitchAccount = textSwitchAccount;
        this.ivMultiUser = ivMultiUser;
        this.textVPN = textVPN;
        this.ivVpn = ivVpn;
        this.ivVpnStatus = ivVpnStatus;
        this.textUpdate = textUpdate;
        this.ivUpdate = ivUpdate;
        this.textSetting = textSetting;
        this.ivSetting = ivSetting;
        this.textRecording = textRecording;
        this.ivRecording = ivRecording;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.logoutLabel = logoutLabel;
        this.focusLabel = focusLabel;
        this.mediaLabel = mediaLabel;
        this.focusHighlight = focusHighlight;
        this.focusOverlay = focusOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call.
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still names the
        // lookup that failed.
        int id;
        // Each lookup sets id first and breaks out on null, so reaching the return means all
        // nineteen lookups succeeded.
        missingId: {
            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.textSwitchAccount;
            TextView textSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (textSwitchAccount == null) {
                break missingId;
            }
            id = R.id.ivMultiUser;
            ImageView ivMultiUser = ViewBindings.findChildViewById(rootView, id);
            if (ivMultiUser == null) {
                break missingId;
            }
            id = R.id.textVPN;
            TextView textVPN = ViewBindings.findChildViewById(rootView, id);
            if (textVPN == null) {
                break missingId;
            }
            id = R.id.ivVpn;
            ImageView ivVpn = ViewBindings.findChildViewById(rootView, id);
            if (ivVpn == null) {
                break missingId;
            }
            id = R.id.ivVpnStatus;
            // Order matters only for which id is reported: if both ivVpn and ivVpnStatus are
            // missing, the message names ivVpn because it is tried first.
            ImageView ivVpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivVpnStatus == null) {
                break missingId;
            }
            id = R.id.textUpdate;
            TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
            if (textUpdate == null) {
                break missingId;
            }
            id = R.id.ivUpdate;
            ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }
            id = R.id.textSetting;
            TextView textSetting = ViewBindings.findChildViewById(rootView, id);
            if (textSetting == null) {
                break missingId;
            }
            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.textRecording;
            TextView textRecording = ViewBindings.findChildViewById(rootView, id);
            if (textRecording == null) {
                break missingId;
            }
            id = R.id.ivRecording;
            ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
            if (ivRecording == null) {
                break missingId;
            }
            // tvDate and tvTime are only looked up here; this code never writes text into them.
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // From here on the ids repeat earlier ones, so these five lookups cannot fail once the
            // first fourteen have succeeded; they only give the same views a second name.
            id = R.id.textSwitchAccount;
            TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (logoutLabel == null) {
                break missingId;
            }
            id = R.id.textVPN;
            TextView focusLabel = ViewBindings.findChildViewById(rootView, id);
            if (focusLabel == null) {
                break missingId;
            }
            id = R.id.textUpdate;
            TextView mediaLabel = ViewBindings.findChildViewById(rootView, id);
            if (mediaLabel == null) {
                break missingId;
            }
            id = R.id.textSetting;
            TextView focusHighlight = ViewBindings.findChildViewById(rootView, id);
            if (focusHighlight == null) {
                break missingId;
            }
            id = R.id.textRecording;
            TextView focusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (focusOverlay == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, but it runs
            // only after every lookup has succeeded, so a missing view is reported first.
            return new DashboardBinding((LinearLayout) rootView, ivProfile, textSwitchAccount, ivMultiUser, textVPN, ivVpn, ivVpnStatus, textUpdate, ivUpdate, textSetting, ivSetting, textRecording, ivRecording, tvDate, tvTime, logoutLabel, focusLabel, mediaLabel, focusHighlight, focusOverlay);
        }
        // Example: if tvDate is absent, id equals R.id.tvDate here, and the message reads "Missing
        // required view with ID: " followed by that id's full resource name in package:type/entry
        // form.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
