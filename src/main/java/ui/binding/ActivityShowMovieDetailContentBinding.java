package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_movie_detail_content.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class ActivityShowMovieDetailContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final View descriptionView;
    @NonNull
    public final LinearLayout infoInnerView;
    @Nullable
    public final ImageView ivFavouriteHeart;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvReleaseDate;
    @NonNull
    public final TextView tvGenre;
    @NonNull
    public final TextView tvDirector;
    @NonNull
    public final TextView tvCast;
    @NonNull
    public final TextView tvDescription;
    @Nullable
    public final TextView tvPlotReadMore;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final TextView tvNoDetailFound;
    @NonNull
    public final LinearLayout layoutDuration;
    @NonNull
    public final LinearLayout layoutRating;
    /** The same view as tvReleaseDate, under the name some users read. */
    @NonNull
    public final TextView releaseDateText;
    /** The same view as tvDirector, under the name some users read. */
    @NonNull
    public final TextView directorText;
    /** The same view as tvGenre, under the name some users read. */
    @NonNull
    public final TextView genreText;
    /** The same view as tvCast, under the name some users read. */
    @NonNull
    public final TextView castText;
    /** The same view as tvDuration, under the name some users read. */
    @NonNull
    public final TextView durationText;
    /** The same view as layoutDuration, under the name some users read. */
    @NonNull
    public final LinearLayout durationLayout;
    /** The same view as infoInnerView, under the name some users read. */
    @NonNull
    public final LinearLayout detailsLayout;
    /** The same view as progress, under the name some users read. */
    @NonNull
    public final ProgressBar loadingIndicator;
    /** The same view as ivFavouriteHeart, under the name some users read. */
    @Nullable
    public final ImageView favoriteButton;
    /** The same view as ivFavouriteHeart, under the name some users read. */
    @Nullable
    public final ImageView btnFavorite;
    /** The same view as tvDescription, under the name some users read. */
    @NonNull
    public final TextView tvMovieDescription;
    /** The same view as tvPlotReadMore, under the name some users read. */
    @Nullable
    public final TextView btnMore;
    /** The same view as tvNoDetailFound, under the name some users read. */
    @NonNull
    public final TextView errorLayout;
    /** The same view as tvNoDetailFound, under the name some users read. */
    @NonNull
    public final TextView dataLayout;
    /** The same view as progress, under the name some users read. */
    @NonNull
    public final ProgressBar progressBar;
    /** The same view as infoInnerView, under the name some users read. */
    @NonNull
    public final LinearLayout loadingLayout;

    public ActivityShowMovieDetailContentBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull View descriptionView,
                                                 @NonNull LinearLayout infoInnerView,
                                                 @Nullable ImageView ivFavouriteHeart,
                                                 @NonNull LinearLayout layoutDuration,
                                                 @NonNull LinearLayout layoutRating,
                                                 @NonNull ProgressBar progress,
                                                 @NonNull RatingBar ratingBar,
                                                 @NonNull TextView tvCast,
                                                 @NonNull TextView tvDescription,
                                                 @NonNull TextView tvDirector,
                                                 @NonNull TextView tvDuration,
                                                 @NonNull TextView tvGenre,
                                                 @NonNull TextView tvReleaseDate,
                                                 @Nullable TextView tvNoDetailFound,
                                                 @Nullable TextView tvPlotReadMore) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.infoInnerView = infoInnerView;
        this.ivFavouriteHeart = ivFavouriteHeart;
        this.ratingBar = ratingBar;
        this.tvDuration = tvDuration;
        this.tvReleaseDate = tvReleaseDate;
        this.tvGenre = tvGenre;
        this.tvDirector = tvDirector;
        this.tvCast = tvCast;
        this.tvDescription = tvDescription;
        this.tvPlotReadMore = tvPlotReadMore;
        this.progress = progress;
        this.tvNoDetailFound = tvNoDetailFound;
        this.layoutDuration = layoutDuration;
        this.layoutRating = layoutRating;
        this.releaseDateText = tvReleaseDate;
        this.directorText = tvDirector;
        this.genreText = tvGenre;
        this.castText = tvCast;
        this.durationText = tvDuration;
        this.durationLayout = layoutDuration;
        this.detailsLayout = infoInnerView;
        this.loadingIndicator = progress;
        this.favoriteButton = ivFavouriteHeart;
        this.btnFavorite = ivFavouriteHeart;
        this.tvMovieDescription = tvDescription;
        this.btnMore = tvPlotReadMore;
        this.errorLayout = tvNoDetailFound;
        this.dataLayout = tvNoDetailFound;
        this.progressBar = progress;
        this.loadingLayout = infoInnerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
