/*
 * Wraps the activity_customization_setting view tree in typed references. These are an included
 * bar bound as a nested AddEventBinding, twenty-two check boxes, three radio groups with three
 * buttons each, and two relative layouts. The inflate overloads build the tree and pass it to
 * bind, which resolves each id in a fixed order and throws NullPointerException naming the first
 * one missing, so an object returned by bind has no null field. The constructor does not check its
 * arguments, and the object holds no state besides these final references, which it never
 * refreshes.
 */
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
 * Holds the views of res/layout/activity_customization_setting.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityCustomizationSettingBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Built by passing the included view's root to AddEventBinding.bind, so the included layout's
     * children are reached through this nested object and not looked up here.
     */
    @NonNull
    public final AddEventBinding includeAppBar;
    @NonNull
    public final CheckBox checkboxHideLiveTv;
    @NonNull
    public final CheckBox checkboxHideLiveName;
    @NonNull
    public final CheckBox checkboxHideMovieName;
    @NonNull
    public final CheckBox checkboxHideSeriesName;
    @NonNull
    public final CheckBox checkBoxLiveCat;
    @NonNull
    public final CheckBox checkBoxMovieCat;
    @NonNull
    public final CheckBox checkBoxSeriesCat;
    @NonNull
    public final CheckBox checkBoxHideAllLiveCat;
    @NonNull
    public final CheckBox checkBoxHideAllMovieCat;
    @NonNull
    public final CheckBox checkBoxHideAllSeriesCat;
    @NonNull
    public final CheckBox checkboxHideUnCategoryLive;
    @NonNull
    public final CheckBox checkboxHideUnCategoryMovies;
    @NonNull
    public final CheckBox checkboxHideUnCategorySeries;
    @NonNull
    public final CheckBox checkboxFavLive;
    @NonNull
    public final CheckBox checkboxFavMovie;
    @NonNull
    public final CheckBox checkboxFavSeries;
    @NonNull
    public final CheckBox checkboxRecentWatchLive;
    @NonNull
    public final CheckBox checkboxRecentWatchMovie;
    @NonNull
    public final CheckBox checkboxRecentWatchSeries;
    @NonNull
    public final CheckBox checkboxChannelLastPlay;
    @NonNull
    public final CheckBox checkboxAutoNextMovies;
    @NonNull
    public final CheckBox checkboxAutoNextSeries;
    /**
     * Each RadioGroup field is followed by the three RadioButton fields that bind looks up right
     * after it. The buttons are found from the root and not through the group, so these references
     * do not by themselves show that the buttons sit inside that group.
     */
    @NonNull
    public final RadioGroup radioLiveDashboard;
    @NonNull
    public final RadioButton radioLiveHorizontally;
    @NonNull
    public final RadioButton radioLiveVertically;
    @NonNull
    public final RadioButton radioLiveOnlyCat;
    @NonNull
    public final RadioGroup radioMovieDashboard;
    @NonNull
    public final RadioButton radioMovieHorizontally;
    @NonNull
    public final RadioButton radioMovieVertically;
    @NonNull
    public final RadioButton radioMovieOnlyCat;
    @NonNull
    public final RadioGroup radioSeriesDashboard;
    @NonNull
    public final RadioButton radioSeriesHorizontally;
    @NonNull
    public final RadioButton radioSeriesVertically;
    @NonNull
    public final RadioButton radioSeriesOnlyCat;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final RelativeLayout rlAds2;
    /**
     * This is not a separate view. The constructor sets it from the same rootView argument, so
     * root and rootView always refer to one object, and there is no constructor parameter for it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes thirty-eight references in the order bind passes them. Any reorder must change this
     * parameter list and the call in bind together, because neighbouring parameters share types
     * and a swap would still compile, silently wiring a field to the wrong view.
     */
    public ActivityCustomizationSettingBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AddEventBinding includeAppBar,
                                               @NonNull CheckBox checkboxHideLiveTv,
                                               @NonNull CheckBox checkboxHideLiveName,
                                               @NonNull CheckBox checkboxHideMovieName,
                                               @NonNull CheckBox checkboxHideSeriesName,
                                               @NonNull CheckBox checkBoxLiveCat,
                                               @NonNull CheckBox checkBoxMovieCat,
                                               @NonNull CheckBox checkBoxSeriesCat,
                                               @NonNull CheckBox checkBoxHideAllLiveCat,
                                               @NonNull CheckBox checkBoxHideAllMovieCat,
                                               @NonNull CheckBox checkBoxHideAllSeriesCat,
                                               @NonNull CheckBox checkboxHideUnCategoryLive,
                                               @NonNull CheckBox checkboxHideUnCategoryMovies,
                                               @NonNull CheckBox checkboxHideUnCategorySeries,
                                               @NonNull CheckBox checkboxFavLive,
                                               @NonNull CheckBox checkboxFavMovie,
                                               @NonNull CheckBox checkboxFavSeries,
                                               @NonNull CheckBox checkboxRecentWatchLive,
                                               @NonNull CheckBox checkboxRecentWatchMovie,
                                               @NonNull CheckBox checkboxRecentWatchSeries,
                                               @NonNull CheckBox checkboxChannelLastPlay,
                                               @NonNull CheckBox checkboxAutoNextMovies,
                                               @NonNull CheckBox checkboxAutoNextSeries,
                                               @NonNull RadioGroup radioLiveDashboard,
                                               @NonNull RadioButton radioLiveHorizontally,
                                               @NonNull RadioButton radioLiveVertically,
                                               @NonNull RadioButton radioLiveOnlyCat,
                                               @NonNull RadioGroup radioMovieDashboard,
                                               @NonNull RadioButton radioMovieHorizontally,
                                               @NonNull RadioButton radioMovieVertically,
                                               @NonNull RadioButton radioMovieOnlyCat,
                                               @NonNull RadioGroup radioSeriesDashboard,
                                               @NonNull RadioButton radioSeriesHorizontally,
                                               @NonNull RadioButton radioSeriesVertically,
                                               @NonNull RadioButton radioSeriesOnlyCat,
                                               @NonNull RelativeLayout rlAds,
                                               @NonNull RelativeLayout rlAds2) {
        this.rootView = rootView;
        this.includeAppBar = includeAppBar;
        this.checkboxHideLiveTv = checkboxHideLiveTv;
        this.checkboxHideLiveName = checkboxHideLiveName;
        this.checkboxHideMovieName = checkboxHideMovieName;
        this.checkboxHideSeriesName = checkboxHideSeriesName;
        this.checkBoxLiveCat = checkBoxLiveCat;
        this.checkBoxMovieCat = checkBoxMovieCat;
        this.checkBoxSeriesCat = checkBoxSeriesCat;
        this.checkBoxHideAllLiveCat = checkBoxHideAllLiveCat;
        this.checkBoxHideAllMovieCat = checkBoxHideAllMovieCat;
        this.checkBoxHideAllSeriesCat = checkBoxHideAllSeriesCat;
        this.checkboxHideUnCategoryLive = checkboxHideUnCategoryLive;
        this.checkboxHideUnCategoryMovies = checkboxHideUnCategoryMovies;
        this.checkboxHideUnCategorySeries = checkboxHideUnCategorySeries;
        this.checkboxFavLive = checkboxFavLive;
        this.checkboxFavMovie = checkboxFavMovie;
        this.checkboxFavSeries = checkboxFavSeries;
        this.checkboxRecentWatchLive = checkboxRecentWatchLive;
        this.checkboxRecentWatchMovie = checkboxRecentWatchMovie;
        this.checkboxRecentWatchSeries = checkboxRecentWatchSeries;
        this.checkboxChannelLastPlay = checkboxChannelLastPlay;
        this.checkboxAutoNextMovies = checkboxAutoNextMovies;
        this.checkboxAutoNextSeries = checkboxAutoNextSeries;
        this.radioLiveDashboard = radioLiveDashboard;
        this.radioLiveHorizontally = radioLiveHorizontally;
        this.radioLiveVertically = radioLiveVertically;
        this.radioLiveOnlyCat = radioLiveOnlyCat;
        this.radioMovieDashboard = radioMovieDashboard;
        this.radioMovieHorizontally = radioMovieHorizontally;
        this.radioMovieVertically = radioMovieVertically;
        this.radioMovieOnlyCat = radioMovieOnlyCat;
        this.radioSeriesDashboard = radioSeriesDashboard;
        this.radioSeriesHorizontally = radioSeriesHorizontally;
        this.radioSeriesVertically = radioSeriesVertically;
        this.radioSeriesOnlyCat = radioSeriesOnlyCat;
        this.rlAds = rlAds;
        this.rlAds2 = rlAds2;
        // root is set from rootView here, which is why the parameter list has one entry fewer than
        // the field list.
        this.root = rootView;
    }

    /**
     * Returns rootView; the root field holds the same object, so either would do.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ActivityCustomizationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomizationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root and not parent, and
        // the add happens below. parent still supplies layout params, so with attachToParent true
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_customization_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after the root is attached, so a missing view throws with the new tree
        // already left inside parent.
        return bind(root);
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static ActivityCustomizationSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup under way. Each break leaves the labelled block with it
        // unchanged, and the code after the block reads it to build the message.
        int id;
        missingId: {
            id = R.id.includeAppBar;
            View includeAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (includeAppBarView == null) {
                break missingId;
            }
            // Exceptions from the nested bind propagate unchanged, before any check box id is
            // looked up.
            AddEventBinding includeAppBar = AddEventBinding.bind(includeAppBarView);
            // The check box lookups run in the same order as the constructor parameters. The first
            // null ends the search, and the remaining lookups are never tried.
            id = R.id.checkboxHideLiveTv;
            // findChildViewById infers its return type from the variable, so a view with this id
            // but of another class fails with ClassCastException at the assignment, not with the
            // missing-view message.
            CheckBox checkboxHideLiveTv = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideLiveTv == null) {
                break missingId;
            }
            id = R.id.checkboxHideLiveName;
            CheckBox checkboxHideLiveName = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideLiveName == null) {
                break missingId;
            }
            id = R.id.checkboxHideMovieName;
            CheckBox checkboxHideMovieName = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideMovieName == null) {
                break missingId;
            }
            id = R.id.checkboxHideSeriesName;
            CheckBox checkboxHideSeriesName = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideSeriesName == null) {
                break missingId;
            }
            // Example: if every view up to checkboxHideSeriesName is found and checkBoxLiveCat is
            // absent, the block is left with id equal to R.id.checkBoxLiveCat. The radio groups
            // and the later ids are not checked, so each call reports only one missing view.
            id = R.id.checkBoxLiveCat;
            CheckBox checkBoxLiveCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLiveCat == null) {
                break missingId;
            }
            id = R.id.checkBoxMovieCat;
            CheckBox checkBoxMovieCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxMovieCat == null) {
                break missingId;
            }
            id = R.id.checkBoxSeriesCat;
            CheckBox checkBoxSeriesCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSeriesCat == null) {
                break missingId;
            }
            // The ids here use both the checkBox and the checkbox spelling. Each R.id constant
            // must match its layout id exactly, or the lookup returns null and bind throws.
            id = R.id.checkBoxHideAllLiveCat;
            CheckBox checkBoxHideAllLiveCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxHideAllLiveCat == null) {
                break missingId;
            }
            id = R.id.checkBoxHideAllMovieCat;
            CheckBox checkBoxHideAllMovieCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxHideAllMovieCat == null) {
                break missingId;
            }
            id = R.id.checkBoxHideAllSeriesCat;
            CheckBox checkBoxHideAllSeriesCat = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxHideAllSeriesCat == null) {
                break missingId;
            }
            id = R.id.checkboxHideUnCategoryLive;
            CheckBox checkboxHideUnCategoryLive = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideUnCategoryLive == null) {
                break missingId;
            }
            id = R.id.checkboxHideUnCategoryMovies;
            CheckBox checkboxHideUnCategoryMovies = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideUnCategoryMovies == null) {
                break missingId;
            }
            id = R.id.checkboxHideUnCategorySeries;
            CheckBox checkboxHideUnCategorySeries = ViewBindings.findChildViewById(rootView, id);
            if (checkboxHideUnCategorySeries == null) {
                break missingId;
            }
            // These three follow the same pattern. Adding or removing a check box means changing
            // the field, the constructor parameter and assignment, this lookup, and the final call
            // together.
            id = R.id.checkboxFavLive;
            CheckBox checkboxFavLive = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFavLive == null) {
                break missingId;
            }
            id = R.id.checkboxFavMovie;
            CheckBox checkboxFavMovie = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFavMovie == null) {
                break missingId;
            }
            id = R.id.checkboxFavSeries;
            CheckBox checkboxFavSeries = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFavSeries == null) {
                break missingId;
            }
            id = R.id.checkboxRecentWatchLive;
            CheckBox checkboxRecentWatchLive = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecentWatchLive == null) {
                break missingId;
            }
            id = R.id.checkboxRecentWatchMovie;
            CheckBox checkboxRecentWatchMovie = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecentWatchMovie == null) {
                break missingId;
            }
            id = R.id.checkboxRecentWatchSeries;
            CheckBox checkboxRecentWatchSeries = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecentWatchSeries == null) {
                break missingId;
            }
            // The last three lookups complete the twenty-two check boxes; the radio controls are
            // reached only if all of them were found.
            id = R.id.checkboxChannelLastPlay;
            CheckBox checkboxChannelLastPlay = ViewBindings.findChildViewById(rootView, id);
            if (checkboxChannelLastPlay == null) {
                break missingId;
            }
            id = R.id.checkboxAutoNextMovies;
            CheckBox checkboxAutoNextMovies = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAutoNextMovies == null) {
                break missingId;
            }
            id = R.id.checkboxAutoNextSeries;
            CheckBox checkboxAutoNextSeries = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAutoNextSeries == null) {
                break missingId;
            }
            // Each group is looked up before its buttons. That order only decides which id is
            // named when several are missing; it does not tie the buttons to the group.
            id = R.id.radioLiveDashboard;
            RadioGroup radioLiveDashboard = ViewBindings.findChildViewById(rootView, id);
            if (radioLiveDashboard == null) {
                break missingId;
            }
            // The button is searched for from rootView, the same as every other view here, so it
            // passes as long as a view with this id exists anywhere under the root.
            id = R.id.radioLiveHorizontally;
            RadioButton radioLiveHorizontally = ViewBindings.findChildViewById(rootView, id);
            if (radioLiveHorizontally == null) {
                break missingId;
            }
            id = R.id.radioLiveVertically;
            RadioButton radioLiveVertically = ViewBindings.findChildViewById(rootView, id);
            if (radioLiveVertically == null) {
                break missingId;
            }
            id = R.id.radioLiveOnlyCat;
            RadioButton radioLiveOnlyCat = ViewBindings.findChildViewById(rootView, id);
            if (radioLiveOnlyCat == null) {
                break missingId;
            }
            // The movie group and its three buttons repeat the live group's steps, with the group
            // first and then the horizontal, vertical and category-only buttons.
            id = R.id.radioMovieDashboard;
            RadioGroup radioMovieDashboard = ViewBindings.findChildViewById(rootView, id);
            if (radioMovieDashboard == null) {
                break missingId;
            }
            id = R.id.radioMovieHorizontally;
            RadioButton radioMovieHorizontally = ViewBindings.findChildViewById(rootView, id);
            if (radioMovieHorizontally == null) {
                break missingId;
            }
            id = R.id.radioMovieVertically;
            RadioButton radioMovieVertically = ViewBindings.findChildViewById(rootView, id);
            if (radioMovieVertically == null) {
                break missingId;
            }
            id = R.id.radioMovieOnlyCat;
            RadioButton radioMovieOnlyCat = ViewBindings.findChildViewById(rootView, id);
            if (radioMovieOnlyCat == null) {
                break missingId;
            }
            // The series group is the last of the three, so a missing series button is reported
            // only when both earlier groups and all six of their buttons were found.
            id = R.id.radioSeriesDashboard;
            RadioGroup radioSeriesDashboard = ViewBindings.findChildViewById(rootView, id);
            if (radioSeriesDashboard == null) {
                break missingId;
            }
            id = R.id.radioSeriesHorizontally;
            RadioButton radioSeriesHorizontally = ViewBindings.findChildViewById(rootView, id);
            if (radioSeriesHorizontally == null) {
                break missingId;
            }
            id = R.id.radioSeriesVertically;
            RadioButton radioSeriesVertically = ViewBindings.findChildViewById(rootView, id);
            if (radioSeriesVertically == null) {
                break missingId;
            }
            id = R.id.radioSeriesOnlyCat;
            RadioButton radioSeriesOnlyCat = ViewBindings.findChildViewById(rootView, id);
            if (radioSeriesOnlyCat == null) {
                break missingId;
            }
            // The two relative layouts are checked last, so a missing rlAds is reported only after
            // every other required view has been found.
            id = R.id.rlAds;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            id = R.id.rlAds2;
            RelativeLayout rlAds2 = ViewBindings.findChildViewById(rootView, id);
            if (rlAds2 == null) {
                break missingId;
            }
            // The arguments follow the constructor order. The cast throws ClassCastException when
            // the root is not a ConstraintLayout, even after every lookup has succeeded.
            return new ActivityCustomizationSettingBinding((ConstraintLayout) rootView, includeAppBar, checkboxHideLiveTv, checkboxHideLiveName, checkboxHideMovieName, checkboxHideSeriesName, checkBoxLiveCat, checkBoxMovieCat, checkBoxSeriesCat, checkBoxHideAllLiveCat, checkBoxHideAllMovieCat, checkBoxHideAllSeriesCat, checkboxHideUnCategoryLive, checkboxHideUnCategoryMovies, checkboxHideUnCategorySeries, checkboxFavLive, checkboxFavMovie, checkboxFavSeries, checkboxRecentWatchLive, checkboxRecentWatchMovie, checkboxRecentWatchSeries, checkboxChannelLastPlay, checkboxAutoNextMovies, checkboxAutoNextSeries, radioLiveDashboard, radioLiveHorizontally, radioLiveVertically, radioLiveOnlyCat, radioMovieDashboard, radioMovieHorizontally, radioMovieVertically, radioMovieOnlyCat, radioSeriesDashboard, radioSeriesHorizontally, radioSeriesVertically, radioSeriesOnlyCat, rlAds, rlAds2);
        }
        // Reached only through a break. getResourceName turns the last id tried into a
        // package:type/entry string, and that string is appended to the message, which names
        // exactly one missing view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
