/*
 * Binds the search bar layout by looking up each required descendant of a LinearLayout root in a
 * fixed order. The lookups are nested, so the first missing view stops the search, and bind throws
 * a NullPointerException naming that view's id. When every lookup succeeds, the found views go to
 * the constructor, which stores optionLayout in two fields. The ids dateAndTimeLayout and
 * ivDrawerMenu must be present for bind to succeed, but those two views are not kept.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView finalSearchButton;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView sortButton;
    @NonNull
    public final ImageView typeButton;
    @NonNull
    public final LinearLayout optionLayout;
    /** The same view as optionLayout, under the name SeriesEpisodeActivity reads. */
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout categoriesLayout;
    /**
     * Found without a cast, so any View subclass is accepted for this id.
     */
    @NonNull
    public final View appBarLayout;
    @NonNull
    public final TextView categorySelectionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views without checks; only bind guarantees that they were found.
     */
    public SearchBinding(@NonNull LinearLayout rootView,
                          @NonNull EditText searchText, @NonNull ImageView backButton,
                          @NonNull ImageView finalSearchButton, @NonNull ImageView menuButton, @NonNull ImageView searchButton,
                          @NonNull ImageView sortButton, @NonNull ImageView typeButton, @NonNull LinearLayout optionLayout,
                          @NonNull LinearLayout categoriesLayout, @NonNull View appBarLayout,
                          @NonNull TextView categorySelectionText, @NonNull TextView dateText, @NonNull TextView timeText,
                          @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.searchText = searchText;
        this.backButton = backButton;
        this.finalSearchButton = finalSearchButton;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.sortButton = sortButton;
        this.typeButton = typeButton;
        this.optionLayout = optionLayout;
        // Both fields name one view, so a change made through either one shows through the other.
        this.optionsLayout = optionLayout;
        this.categoriesLayout = categoriesLayout;
        this.appBarLayout = appBarLayout;
        this.categorySelectionText = categorySelectionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Fifteen values reach the constructor: the root plus fourteen of the sixteen lookups, because
     * two views are only checked for presence.
     */
    public static SearchBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; the cast runs before any lookup, so a wrong root type
        // fails before any missing view is reported.
        LinearLayout rootLayout = (LinearLayout) rootView;

        // id always holds the lookup in progress, so when a check fails it names the missing view.
        // For example, if etSearchText is absent, id is R.id.etSearchText when control falls
        // through to the throw.
        int id = R.id.dateAndTimeLayout;
        // findChildViewById searches only below rootView, never rootView itself. This view is
        // checked for presence and then discarded, and the cast fails if it exists but is not a
        // LinearLayout.
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.dateAndTimeLayout) != null) {

            id = R.id.etSearchText;
            EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchText != null) {

                id = R.id.ivBack;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {

                    id = R.id.ivDrawerMenu;
                    // Required, like every lookup here, but the result is not stored in any field.
                    if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                        id = R.id.ivFinalSearch;
                        ImageView finalSearchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (finalSearchButton != null) {

                            id = R.id.ivMenu;
                            ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (menuButton != null) {

                                id = R.id.ivSearch;
                                ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (searchButton != null) {

                                    id = R.id.ivSort;
                                    ImageView sortButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (sortButton != null) {

                                        id = R.id.ivType;
                                        ImageView typeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (typeButton != null) {

                                            id = R.id.llOption;
                                            LinearLayout optionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (optionLayout != null) {

                                                id = R.id.llSelectCategories;
                                                LinearLayout categoriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (categoriesLayout != null) {

                                                    id = R.id.rlSearchAppbar;
                                                    // No cast, so the app bar may be any kind of view.
                                                    View appBarLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (appBarLayout != null) {

                                                        id = R.id.tvCatSelection;
                                                        TextView categorySelectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (categorySelectionText != null) {

                                                            id = R.id.tvDate;
                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (dateText != null) {

                                                                id = R.id.tvTime;
                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (timeText != null) {

                                                                    id = R.id.tvTitle;
                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleText != null) {
                                                                        // Reached only when all sixteen lookups have
                                                                        // returned non-null views.
                                                                        return new SearchBinding(rootLayout, searchText,
                                                                                backButton, finalSearchButton, menuButton, searchButton, sortButton,
                                                                                typeButton, optionLayout, categoriesLayout, appBarLayout, categorySelectionText,
                                                                                dateText, timeText, titleText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name in package:id/entry form, such as the entry
        // tvTitle when that is the view missing.
        String resourceName = rootView.getResources().getResourceName(id);
        // The throw ensures that a caller never receives a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
