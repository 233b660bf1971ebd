package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/activity_stream_format.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class StreamFormatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppBarBinding includeAppBar;
    @NonNull
    public final RadioGroup radioGroupStreamFormat;
    @NonNull
    public final RadioButton radioDefaultStream;
    @NonNull
    public final RadioButton radioM3u8;
    @NonNull
    public final RadioButton radioTs;
    @NonNull
    public final CheckBox checkboxCastRedirection;
    @NonNull
    public final RadioGroup radioCastGroup;
    @NonNull
    public final RadioButton radioDefaultCast;
    @NonNull
    public final RadioButton radioCastM3u8;
    @NonNull
    public final RadioButton radioCastTs;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;

    public StreamFormatBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CheckBox checkboxCastRedirection,
                               @NonNull AppBarBinding includeAppBar,
                               @NonNull RadioGroup radioCastGroup,
                               @NonNull RadioButton radioCastM3u8,
                               @NonNull RadioButton radioCastTs,
                               @NonNull RadioButton radioDefaultCast,
                               @NonNull RadioButton radioDefaultStream,
                               @NonNull RadioGroup radioGroupStreamFormat,
                               @NonNull RadioButton radioM3u8,
                               @NonNull RadioButton radioTs,
                               @NonNull RelativeLayout rlAds,
                               @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.radioGroupStreamFormat = radioGroupStreamFormat;
        this.radioDefaultStream = radioDefaultStream;
        this.radioM3u8 = radioM3u8;
        this.radioTs = radioTs;
        this.checkboxCastRedirection = checkboxCastRedirection;
        this.radioCastGroup = radioCastGroup;
        this.radioDefaultCast = radioDefaultCast;
        this.radioCastM3u8 = radioCastM3u8;
        this.radioCastTs = radioCastTs;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
