/*
 * Inflates activity_show_movie_detail without a parent and stores its views in final fields. The
 * view under details is wrapped in an ActivityShowMovieDetailContentBinding and the app bar
 * include in an AddEventBinding. inflate() looks up the required views one by one in a fixed
 * order, nesting one if per lookup, and stops at the first null. Lookups on the root record their
 * id in i and lookups inside details record theirs in i1, and this decides which of the two throws
 * reports the failure. The finished object only holds references, and getRoot returns the inflated
 * RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Every member apart from getRoot and inflate is a public final field, set once in the
 * constructor.
 */
public final class MovieDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept as a plain View, so inflate() makes no cast and accepts any view type with the
     * castSelected id. episodeSelected is held the same way.
     */
    public final View castSelected;
    public final RecyclerView castRecyclerView;
    /**
     * Built inside inflate() from the details subtree before the episode views and the other root
     * views are checked. If one of those is missing, the built object is discarded when the
     * exception is thrown.
     */
    public final ActivityShowMovieDetailContentBinding details;
    public final RelativeLayout episodeLayout;
    public final ProgressBar episodeLoadProgressBar;
    public final ConstraintLayout episodeTabBar;
    public final RecyclerView episodeRecyclerView;
    public final View episodeSelected;
    /**
     * Built by AddEventBinding.bind from the include's view. Any exception from that call ends
     * inflate() before itemRatingBar and the later views are looked up.
     */
    public final AddEventBinding includeAppBar;
    /**
     * The inflated view itself, cast to RelativeLayout in inflate(), so the layout's root must be
     * of that type.
     */
    public final RelativeLayout root;
    public final ImageView tvPoster;
    public final RatingBar itemRatingBar;
    public final TextView btnTrailer;
    public final TextView btnEpisode;
    public final ImageView ivType;
    public final TextView tvNoDataFound;
    public final TextView tvPlay;
    public final ImageView ivSort;
    public final TextView tvEpisode;
    public final TextView tvMovieDescription;
    public final TextView tvName;
    public final ProgressBar progressBarView;
    public final ImageView ivBackdrop;
    public final TextView tvSeason;
    /**
     * Declared last, although the constructor sets it fifth; the field order here does not follow
     * the parameter order.
     */
    public final TextView castText;

    /**
     * The parameters run in alphabetical order of the field names, btnEpisode to tvSeason, not in
     * declaration order. There are nine TextViews, four ImageViews and pairs of RecyclerViews,
     * ProgressBars, Views and RelativeLayouts, so swapping two arguments of the same type compiles
     * but binds the wrong view.
     */
    public MovieDetailBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, RecyclerView recyclerView, View view, TextView textView3, ActivityShowMovieDetailContentBinding activityShowMovieDetailContentBinding, RelativeLayout relativeLayout2, ProgressBar progressBar, RecyclerView recyclerView2, View view2, ConstraintLayout constraintLayout, AddEventBinding addEventBinding, RatingBar ratingBar, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView4, TextView textView9) {
        this.root = relativeLayout;
        this.btnEpisode = textView;
        this.btnTrailer = textView2;
        this.castRecyclerView = recyclerView;
        this.castSelected = view;
        this.castText = textView3;
        this.details = activityShowMovieDetailContentBinding;
        this.episodeLayout = relativeLayout2;
        this.episodeLoadProgressBar = progressBar;
        this.episodeRecyclerView = recyclerView2;
        this.episodeSelected = view2;
        this.episodeTabBar = constraintLayout;
        this.includeAppBar = addEventBinding;
        this.itemRatingBar = ratingBar;
        this.ivBackdrop = imageView;
        this.ivSort = imageView2;
        this.ivType = imageView3;
        this.progressBarView = progressBar2;
        this.tvEpisode = textView4;
        this.tvMovieDescription = textView5;
        this.tvName = textView6;
        this.tvNoDataFound = textView7;
        this.tvPlay = textView8;
        this.tvPoster = imageView4;
        this.tvSeason = textView9;
    }

    /**
     * Always inflates a fresh view with no parent, so callers must attach getRoot() to the screen
     * themselves.
     */
    public static MovieDetailBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // false keeps the view unattached.
        View inflate = layoutInflater.inflate(R.layout.activity_show_movie_detail, null, false);
        // i is set before every root-level lookup, so when a check fails it still names that view.
        // If btnTrailer is missing, for example, i holds R.id.btnTrailer when control leaves the
        // labelled block and reaches the final throw.
        int i = R.id.btnEpisode;
        // Each lookup casts to the expected type. A view with the right id but the wrong type
        // throws ClassCastException at that cast instead of producing the missing-view message.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnEpisode);
        // Views missing outside the details include leave this block and are reported against the root view
        missing:
        if (textView != null) {
            i = R.id.btnTrailer;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnTrailer);
            if (textView2 != null) {
                // cardPoster must exist for inflation to succeed, although no field keeps it.
                i = R.id.cardPoster;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardPoster);
                if (cardView != null) {
                    i = R.id.castRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.castRecyclerView);
                    if (recyclerView != null) {
                        i = R.id.castSelected;
                        View castSelectedView = ViewBindings.findChildViewById(inflate, R.id.castSelected);
                        if (castSelectedView != null) {
                            i = R.id.castText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.castText);
                            if (textView3 != null) {
                                // details is first found on the root. Its inner views are then
                                // searched only within detailsView, so an id that exists elsewhere
                                // in the tree but not under details still counts as missing.
                                i = R.id.details;
                                View detailsView = ViewBindings.findChildViewById(inflate, R.id.details);
                                // A null details view falls straight to the final throw with i at
                                // R.id.details, because none of the inner lookups run.
                                if (detailsView != null) {
                                    // A separate i1 tracks the inner lookups. A failure below is
                                    // thrown at the end of this if block with the inner id, while
                                    // i still holds R.id.details.
                                    int i1 = R.id.descriptionView;
                                    // descriptionView is kept as a plain View, without a cast, and
                                    // is passed second to the content binding.
                                    View descriptionView = ViewBindings.findChildViewById(detailsView, R.id.descriptionView);
                                    if (descriptionView != null) {
                                        i1 = R.id.infoInnerView;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.infoInnerView);
                                        if (linearLayout != null) {
                                            // Optional view, may be absent in some layout variants
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(detailsView, R.id.ivFavouriteHeart);
                                            // Reached whether or not ivFavouriteHeart was found,
                                            // because imageView is passed on as it is, possibly
                                            // null, to the content binding.
                                            i1 = R.id.layoutCast;
                                            // layoutCast, layoutGenre, layoutReleaseDate and
                                            // layouyDirector must all be present here, yet of the
                                            // LinearLayouts the content binding receives only
                                            // infoInnerView, layoutDuration and layoutRating.
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layoutCast);
                                            if (linearLayout2 != null) {
                                                i1 = R.id.layoutDuration;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layoutDuration);
                                                if (linearLayout3 != null) {
                                                    i1 = R.id.layoutGenre;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layoutGenre);
                                                    if (linearLayout4 != null) {
                                                        i1 = R.id.layoutRating;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layoutRating);
                                                        if (linearLayout5 != null) {
                                                            i1 = R.id.layoutReleaseDate;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layoutReleaseDate);
                                                            if (linearLayout6 != null) {
                                                                i1 = R.id.layouyDirector;
                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(detailsView, R.id.layouyDirector);
                                                                if (linearLayout7 != null) {
                                                                    // This cast runs only after layouyDirector is found,
                                                                    // so a missing row is reported before a details root
                                                                    // of the wrong type can raise ClassCastException.
                                                                    RelativeLayout relativeLayout = (RelativeLayout) detailsView;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.plotText);
                                                                    i1 = R.id.progress;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(detailsView, R.id.progress);
                                                                    if (progressBar != null) {
                                                                        i1 = R.id.ratingBar;
                                                                        // This ratingBar is the one under details and goes
                                                                        // to the content binding. The root-level
                                                                        // itemRatingBar is looked up separately, later.
                                                                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(detailsView, R.id.ratingBar);
                                                                        if (ratingBar != null) {
                                                                            i1 = R.id.tvCast;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvCast);
                                                                            if (textView5 != null) {
                                                                                i1 = R.id.tvDescription;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvDescription);
                                                                                if (textView6 != null) {
                                                                                    i1 = R.id.tvDirector;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvDirector);
                                                                                    if (textView7 != null) {
                                                                                        i1 = R.id.tvDuration;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvDuration);
                                                                                        if (textView8 != null) {
                                                                                            i1 = R.id.tvGenre;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvGenre);
                                                                                            if (textView9 != null) {
                                                                                                i1 = R.id.tv_no_Detail_found;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tv_no_Detail_found);
                                                                                                if (textView10 != null) {
                                                                                                    // tvPlotReadMore is looked up without a null check
                                                                                                    // and without updating i1, so it may reach the
                                                                                                    // content binding as null.
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvPlotReadMore);
                                                                                                    i1 = R.id.tvReleaseDate;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(detailsView, R.id.tvReleaseDate);
                                                                                                    // tvReleaseDate is the last required view inside
                                                                                                    // details. Once it is found, every later failure is
                                                                                                    // reported through i by way of the break below.
                                                                                                    if (textView12 != null) {
                                                                                                        // The arguments, by the ids they were found under,
                                                                                                        // are: the details root, descriptionView,
                                                                                                        // infoInnerView, ivFavouriteHeart, layoutDuration,
                                                                                                        // layoutRating, progress, ratingBar, tvCast,
                                                                                                        // tvDescription, tvDirector, tvDuration, tvGenre,
                                                                                                        // tvReleaseDate, tv_no_Detail_found and
                                                                                                        // tvPlotReadMore.
                                                                                                        ActivityShowMovieDetailContentBinding activityShowMovieDetailContentBinding = new ActivityShowMovieDetailContentBinding(relativeLayout, descriptionView, linearLayout, imageView, linearLayout3, linearLayout5, progressBar, ratingBar, textView5, textView6, textView7, textView8, textView9, textView12, textView10, textView11);
                                                                                                        // Back on the root: i takes over again, and the
                                                                                                        // remaining lookups search the whole inflated tree
                                                                                                        // rather than detailsView.
                                                                                                        i = R.id.episodeLayout;
                                                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.episodeLayout);
                                                                                                        if (relativeLayout2 != null) {
                                                                                                            i = R.id.episodeLoadProgressBar;
                                                                                                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.episodeLoadProgressBar);
                                                                                                            if (progressBar2 != null) {
                                                                                                                i = R.id.episodeRecyclerView;
                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.episodeRecyclerView);
                                                                                                                if (recyclerView2 != null) {
                                                                                                                    i = R.id.episodeSelected;
                                                                                                                    View episodeSelectedView = ViewBindings.findChildViewById(inflate, R.id.episodeSelected);
                                                                                                                    if (episodeSelectedView != null) {
                                                                                                                        i = R.id.episodeTabBar;
                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.episodeTabBar);
                                                                                                                        if (constraintLayout != null) {
                                                                                                                            i = R.id.includeAppBar;
                                                                                                                            View includeAppBarView = ViewBindings.findChildViewById(inflate, R.id.includeAppBar);
                                                                                                                            if (includeAppBarView != null) {
                                                                                                                                AddEventBinding bind = AddEventBinding.bind(includeAppBarView);
                                                                                                                                i = R.id.itemRatingBar;
                                                                                                                                RatingBar ratingBar2 = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.itemRatingBar);
                                                                                                                                if (ratingBar2 != null) {
                                                                                                                                    i = R.id.ivBackdrop;
                                                                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackdrop);
                                                                                                                                    if (imageView2 != null) {
                                                                                                                                        i = R.id.ivSort;
                                                                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSort);
                                                                                                                                        if (imageView3 != null) {
                                                                                                                                            i = R.id.ivType;
                                                                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivType);
                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                i = R.id.llButtons;
                                                                                                                                                // llButtons must exist for inflation to succeed,
                                                                                                                                                // although no field keeps it.
                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llButtons);
                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                    i = R.id.progressBarView;
                                                                                                                                                    // progressBarView, episodeLoadProgressBar and the
                                                                                                                                                    // progress view under details are checked under
                                                                                                                                                    // three separate ids.
                                                                                                                                                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBarView);
                                                                                                                                                    if (progressBar3 != null) {
                                                                                                                                                        i = R.id.tvEpisode;
                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEpisode);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            i = R.id.tvMovieDescription;
                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMovieDescription);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                i = R.id.tvName;
                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    i = R.id.tvNoDataFound;
                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoDataFound);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        i = R.id.tvPlay;
                                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPlay);
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            i = R.id.tvPoster;
                                                                                                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvPoster);
                                                                                                                                                                            if (imageView5 != null) {
                                                                                                                                                                                i = R.id.tvSeason;
                                                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSeason);
                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                    // This is the only path that returns, and it
                                                                                                                                                                                    // requires every required view to have been found.
                                                                                                                                                                                    // The root is cast to RelativeLayout here, so a root
                                                                                                                                                                                    // of the wrong type fails only after all lookups.
                                                                                                                                                                                    return new MovieDetailBinding((RelativeLayout) inflate, textView, textView2, recyclerView, castSelectedView, textView3, activityShowMovieDetailContentBinding, relativeLayout2, progressBar2, recyclerView2, episodeSelectedView, constraintLayout, bind, ratingBar2, imageView2, imageView3, imageView4, progressBar3, textView13, textView14, textView15, textView16, textView17, imageView5, textView18);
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
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reached when the details subtree was complete but
                                                                                                        // a later root view was null. Breaking out of the
                                                                                                        // labelled if skips the details throw below, so the
                                                                                                        // message names i, for example R.id.ivSort when
                                                                                                        // ivSort is missing, rather than the last inner id.
                                                                                                        break missing;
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
                                    }
                                    // Views missing inside the details include are reported against that include
                                    throw new NullPointerException("Missing required view with ID: ".concat(detailsView.getResources().getResourceName(i1)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for a null found on the root before details, for details itself, or through the
        // break above. For example, a missing episodeTabBar leaves i at R.id.episodeTabBar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Returns the inflated RelativeLayout, the view whose descendants the other fields point
        // into.
        return this.root;
    }
}
