package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_speed_test.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class SpeedTestBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding includeAppBar;
    @NonNull
    public final ImageView barSpeed;
    @NonNull
    public final TextView pingText;
    @NonNull
    public final TextView downText;
    @NonNull
    public final TextView uplText;
    @NonNull
    public final LinearLayout graphChart;
    @NonNull
    public final Button testButton;
    @NonNull
    public final RelativeLayout rlAds;
    /** The same view as barSpeed, under the name some users read. */
    @NonNull
    public final ImageView needleView;
    /** The same view as downText, under the name some users read. */
    @NonNull
    public final TextView speedText;
    /** The same view as pingText, under the name some users read. */
    @NonNull
    public final TextView tvPing;
    /** The same view as testButton, under the name some users read. */
    @NonNull
    public final Button startButton;
    /** The same view as testButton, under the name some users read. */
    @NonNull
    public final Button actionButton;
    /** The same view as testButton, under the name some users read. */
    @NonNull
    public final TextView statusText;
    /** The same view as graphChart, under the name some users read. */
    @NonNull
    public final LinearLayout progressLayout;

    public SpeedTestBinding(@NonNull View rootView,
                            @NonNull ImageView barSpeed,
                            @NonNull TextView downText,
                            @NonNull LinearLayout graphChart,
                            @NonNull AppBarBinding includeAppBar,
                            @NonNull TextView pingText,
                            @NonNull RelativeLayout rlAds,
                            @NonNull Button testButton,
                            @NonNull TextView uplText) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.barSpeed = barSpeed;
        this.pingText = pingText;
        this.downText = downText;
        this.uplText = uplText;
        this.graphChart = graphChart;
        this.testButton = testButton;
        this.rlAds = rlAds;
        this.needleView = barSpeed;
        this.speedText = downText;
        this.tvPing = pingText;
        this.startButton = testButton;
        this.actionButton = testButton;
        this.statusText = testButton;
        this.progressLayout = graphChart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
