/*
 * Binds a search app bar layout whose root is a LinearLayout. bind looks up its child views by ID
 * and throws a NullPointerException naming the first one it cannot find. Otherwise it passes the
 * found views with the root to the constructor. The constructor only stores what it is given, so
 * every guarantee that the fields are present comes from bind.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding da barra de aplicativo com busca.
 */
public final class SearchAppBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Filled from R.id.rlSearchAppbar, while appBarLayout below comes from R.id.appbarview. Both
     * are RelativeLayouts, so mixing them up compiles but binds the wrong view.
     */
    public final RelativeLayout searchAppBar;
    public final LinearLayout appBarOptionView;
    public final EditText searchEditText;
    public final ImageView searchImage;
    public final ImageView listViewImage;
    public final ImageView gridViewImage;
    public final ImageView sortImage;
    public final ImageView backImage;
    public final ImageView searchBackImage;
    public final TextView titleText;
    public final ImageView searchCancelImage;
    public final RelativeLayout appBarLayout;

    /**
     * Parameter order differs from field order: appBarLayout comes third but searchAppBar twelfth,
     * next to titleText. The seven ImageView parameters sit in a row as back, grid, list, search,
     * searchBack, searchCancel and sort, so swapping two compiles silently. Follow this signature
     * exactly.
     */
    public SearchAppBarBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout appBarOptionView,
                               @NonNull RelativeLayout appBarLayout,
                               @NonNull EditText searchEditText,
                               @NonNull ImageView backImage,
                               @NonNull ImageView gridViewImage,
                               @NonNull ImageView listViewImage,
                               @NonNull ImageView searchImage,
                               @NonNull ImageView searchBackImage,
                               @NonNull ImageView searchCancelImage,
                               @NonNull ImageView sortImage,
                               @NonNull RelativeLayout searchAppBar,
                               @NonNull TextView titleText) {
        // Each parameter is stored in the field of the same name; no checks run here.
        this.rootView = rootView;
        this.searchAppBar = searchAppBar;
        this.appBarOptionView = appBarOptionView;
        this.searchEditText = searchEditText;
        this.searchImage = searchImage;
        this.listViewImage = listViewImage;
        this.gridViewImage = gridViewImage;
        this.sortImage = sortImage;
        this.backImage = backImage;
        this.searchBackImage = searchBackImage;
        this.titleText = titleText;
        this.searchCancelImage = searchCancelImage;
        this.appBarLayout = appBarLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups follow this fixed order, so when several IDs are missing the exception names the
     * earliest. With both ivBack and tvTitle absent, it reports ivBack.
     */
    @NonNull
    public static SearchAppBarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the message built from getResourceName names the
        // view that failed rather than an earlier one.
        int id = R.id.appBarOptionView;
        LinearLayout appBarOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarOptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.appbarview;
        RelativeLayout appBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.editTextSearch;
        EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (searchEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // ivBack is also an ID that AddEventBinding and ToolbarAddBinding look up; each binding
        // searches only beneath the root it is given.
        id = R.id.ivBack;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Validada, mas não guardada no binding
        id = R.id.ivDeleteAll;
        ImageView deleteAllImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (deleteAllImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The grid and list toggle images are both required, so a layout that offers only one of
        // them fails to bind.
        id = R.id.ivGridView;
        ImageView gridViewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (gridViewImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivListView;
        ImageView listViewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (listViewImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSearch;
        ImageView searchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (searchImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSearchBack;
        ImageView searchBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (searchBackImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSearchCancel;
        ImageView searchCancelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (searchCancelImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSort;
        ImageView sortImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (sortImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rlSearchAppbar;
        RelativeLayout rlSearchAppbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlSearchAppbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvTitle is looked up last, so a layout missing only the title still runs every other
        // lookup before failing.
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast to LinearLayout runs only after every lookup succeeds, so a wrong root
        // type surfaces here as ClassCastException rather than as a missing-ID error. Arguments
        // follow the constructor's order, not the lookup order.
        return new SearchAppBarBinding((LinearLayout) rootView, appBarOptionView, appBarLayout,
                searchEditText, backImage, gridViewImage, listViewImage, searchImage,
                searchBackImage, searchCancelImage, sortImage, rlSearchAppbar, tvTitle);
    }
}
