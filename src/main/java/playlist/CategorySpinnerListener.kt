/*
 * Writes the spinner choice into a shared mutable reference that the create-playlist dialog also
 * hands to its create button's listener. Position 1 maps to "series", 2 to "live", and any other
 * position, including 0, to "movie", matching the order in which the dialog fills the spinner.
 */
package playlist

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class CategorySpinnerListener(private val selectedType: Ref.ObjectRef<String?>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?, v: View?, position: Int, id: Long
    ) {
        selectedType.element = when (position) {
            1 -> {
                "series"
            }

            2 -> {
                "live"
            }

            else -> {
                "movie"
            }
        }
    }

    /**
     * Nothing is written, so the reference keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
