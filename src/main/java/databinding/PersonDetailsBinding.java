/*
 * Binds the person-details block, a LinearLayout holding five text views: name, known-for, gender,
 * date of birth and place of birth. It has no inflate methods, so it is built only through bind on
 * a view that already exists, as when ActivityPersonCastInfoBinding.bind finds its details child
 * and passes it here. bind checks the five ids in order and throws for the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenbetix.R;

/**
 * Holds the views of res/layout/layout_person_details.xml that its users touch. A required view that is missing
 * makes bind throw NullPointerException naming its id.
 */
public final class PersonDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvKnownFor;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvDateOfBirth;
    @NonNull
    public final TextView tvPlaceOfBirth;

    /**
     * All five TextView parameters share a type, so the call in bind must keep this exact order,
     * or texts land in the wrong fields without any compile error.
     */
    public PersonDetailsBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView tvName,
                                @NonNull TextView tvKnownFor,
                                @NonNull TextView tvGender,
                                @NonNull TextView tvDateOfBirth,
                                @NonNull TextView tvPlaceOfBirth) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvKnownFor = tvKnownFor;
        this.tvGender = tvGender;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvPlaceOfBirth = tvPlaceOfBirth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by id; the first required one that is missing aborts with its
     * resource name.
     */
    @NonNull
    public static PersonDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the id just tried, which the code after the block turns into
        // the exception message.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvKnownFor;
            TextView tvKnownFor = ViewBindings.findChildViewById(rootView, id);
            if (tvKnownFor == null) {
                break missingId;
            }
            id = R.id.tvGender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }
            id = R.id.tvDateOfBirth;
            TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfBirth == null) {
                break missingId;
            }
            id = R.id.tvPlaceOfBirth;
            TextView tvPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceOfBirth == null) {
                break missingId;
            }
            // The passed view itself must be the LinearLayout; a different root type fails this
            // cast with ClassCastException.
            return new PersonDetailsBinding((LinearLayout) rootView, tvName, tvKnownFor, tvGender, tvDateOfBirth, tvPlaceOfBirth);
        }
        // Example: without tvGender, id equals R.id.tvGender and the message names something like
        // package:id/tvGender.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
