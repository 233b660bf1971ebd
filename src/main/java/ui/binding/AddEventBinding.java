/*
 * Binds a header layout. The static bind looks up each child view by resource ID under the given
 * root. It throws a NullPointerException naming the first required ID it cannot find, and
 * otherwise passes the found views to the constructor. The date and time texts may be absent and
 * then stay null, while every other field is required. The root is kept as a plain View, so bind
 * accepts any root type without a cast.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

import androidx.viewbinding.ViewBinding;

public final class AddEventBinding implements ViewBinding {

    public final View rootView;
    public final ImageView addImage;
    public final ImageView backImage;
    public final LinearLayout addLayout;
    public final TextView addText;
    /**
     * Null when the layout has no tvDate child; check before use.
     */
    public final TextView dateText;
    /**
     * Null when the layout has no tvTime child; check before use.
     */
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Stores the views as given with no checks. Only bind enforces which views must exist, so
     * direct callers can pass null for dateText and timeText.
     */
    public AddEventBinding(@NonNull View rootView,
                           @NonNull ImageView addImage,
                           @NonNull ImageView backImage,
                           @NonNull LinearLayout addLayout,
                           @NonNull TextView addText,
                           @Nullable TextView dateText,
                           @Nullable TextView timeText,
                           @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.backImage = backImage;
        this.addLayout = addLayout;
        this.addText = addText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks run in a fixed order, so the first missing one is reported. With both ivAdd and
     * tvTitle missing, the exception names ivAdd because it is checked first. A later missing view
     * is reported only once all earlier ones exist.
     */
    @NonNull
    public static AddEventBinding bind(@NonNull View root) {
        // Buscado, mas não validado nem guardado
        LinearLayout dateAndTimeLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.dateAndTimeLayout);

        // The single id variable is reassigned before each lookup, so the error message names
        // exactly the ID that failed.
        int id = R.id.ivAdd;
        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.llAdd;
        LinearLayout llAdd = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tvAdd;
        TextView tvAdd = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Opcionais: podem ficar nulos
        TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tvDate);
        TextView tvTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvTime);

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Retorna usando a view raiz passada
        return new AddEventBinding(root, ivAdd, ivBack, llAdd, tvAdd, tvDate, tvTime, tvTitle);
    }
}
