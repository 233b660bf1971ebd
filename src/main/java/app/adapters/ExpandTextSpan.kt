/*
 * Toggles an EPG description between its shortened form and its full text. The expand span sits on
 * the "view more" part and swaps in the full text followed by a "show less" link. That link's span
 * restores the original shortened spannable. Because the restored spannable still carries the
 * expand span, the two states can be toggled repeatedly.
 */
package app.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.adapters.EpgListingAdapter.EpgListingHolder
import com.fenbetix.R

class ExpandTextSpan(
    val fullText: String,
    val adapter: EpgListingAdapter,
    val holder: EpgListingHolder,
    val spannable: SpannableString
) : ClickableSpan() {

    override fun onClick(textView: View) {
        val fullSpannableText = SpannableString(fullText + "show less").apply {
            // Both spans cover only the appended "show less" part, from the end of the full text
            // to the end of the string.
            setSpan(
                CollapseTextSpan(holder, this@ExpandTextSpan.spannable),
                fullText.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(adapter.context, R.color.colorAccent)),
                fullText.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.descriptionView.text = fullSpannableText
        holder.descriptionView.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class CollapseTextSpan(
        private val holder: EpgListingHolder,
        private val spannable: SpannableString
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            holder.descriptionView.text = spannable
            holder.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
