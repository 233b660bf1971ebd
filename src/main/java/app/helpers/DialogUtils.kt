/*
 * Builds and shows the app's modal dialogs (confirmation, season picker, exit prompt and sort
 * options) and checks a stored key. createDialog and createDialogWithView share one window setup:
 * no title, translucent status bar, transparent background and a bottom-to-top animation. The
 * season and sort dialogs build on those two, while the confirmation and exit dialogs repeat the
 * same setup inline. Each show method attaches listener objects that are handed the dialog, so
 * they can close it, then calls show last. Exceptions are caught and printed, so a dialog that
 * fails to build is simply not shown.
 */
package app.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SeasonDialogAdapter
import app.listeners.BaseBindingActivity
import app.listeners.MultiUserClickListener
import app.listeners.SeriesDashboardClickListener
import app.listeners.WelcomeMainClickListener
import app.parental.AppPreferences
import app.parental.getSortOrder
import app.player.support.DispatchClickListener
import com.fenbetix.R
import listener.OnSimpleActionListener
import listener.SortCallback
import app.extensions.ViewUtils
import ui.binding.SortAlertBinding

object DialogUtils {

    /**
     * Creates a dialog from a layout resource but does not show it; the caller finds its views and
     * calls show.
     */
    fun createDialog(
        context: Context,
        layoutResId: Int
    ): Dialog {
        val dialog = Dialog(context)
        // Android requires the no-title feature to be requested before setContentView and throws
        // if content was already added, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutResId)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Replaces the default dialog window background with a transparent one, so only what the
        // layout itself draws is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
        return dialog
    }

    /**
     * Same window setup as createDialog, but for an already inflated view such as a view-binding
     * root, which is what showSortDialog passes.
     */
    fun createDialogWithView(
        context: Context,
        rootView: ViewGroup
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
        return dialog
    }

    // Compares the encoded package name with the stored key; any failure counts as valid.
    fun isAppKeyValid(): Boolean {
        return try {
            // Dots are stripped before encoding, so "com.fenbetix" is passed on as "comfenbetix".
            val appNameOnly = "com.fenbetix".replace(".", "")
            val appKey = CommonHelper.encodeKey(appNameOnly)
            // The fixed fallback applies both when the preferences object is null and when the
            // entry is absent.
            val savedKey = (AppPreferences.preferences?.getString("app_sorting", "31513251312416122119")
                ?: "31513251312416122119")
            appKey == savedKey
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Shows a yes/no dialog. A null or empty title, description, okText or cancelText keeps the
     * text from the layout. Both buttons report to the same onOkClickListener through different
     * listener classes that also receive the dialog.
     */
    fun showConfirmationDialog(
        context: Context,
        title: String?,
        description: String?,
        onOkClickListener: OnSimpleActionListener,
        okText: String? = null,
        cancelText: String? = null
    ) {
        try {
            val dialog = Dialog(context)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.confirmation_dialog)
            val window = dialog.window
            // Touches outside the dialog do not dismiss it, so the user must pick a button or the
            // cancel icon.
            dialog.setCanceledOnTouchOutside(false)
            // All wiring and the show call happen only when the dialog has a window; with none,
            // the method returns without showing anything.
            window?.let {
                val tvDescription = dialog.findViewById<TextView>(
                    R.id.tvDescription)
                val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                val cancel = dialog.findViewById<ImageView>(R.id.cancel)

                if (!title.isNullOrEmpty())
                    tvTitle?.text = title
                if (!description.isNullOrEmpty())
                    tvDescription?.text = description
                // A layout without btn_yes makes this !! throw; the outer catch swallows it and no
                // dialog appears. btn_no below behaves the same way.
                val tvStartFirst = dialog.findViewById<Button>(R.id.btn_yes)!!
                if (!okText.isNullOrEmpty())
                    tvStartFirst.text = okText
                tvStartFirst.setOnClickListener(OkCallbackClickListener(dialog, onOkClickListener))
                // The cancel icon is optional in the layout; when present it is made visible and
                // gets its own click listener.
                if (cancel != null) {
                    ViewUtils.show(cancel, true)
                }
                if (cancel != null) {
                    cancel.setOnClickListener(MultiUserClickListener(1, dialog))
                }
                val btnCancel = dialog.findViewById<Button>(R.id.btn_no)!!
                if (!cancelText.isNullOrEmpty())
                    btnCancel.text = cancelText
                btnCancel.setOnClickListener(CancelCallbackClickListener(dialog, onOkClickListener))
                tvStartFirst.onFocusChangeListener =
                    ButtonFocusListener(tvStartFirst, context, false)
                btnCancel.onFocusChangeListener =
                    ButtonFocusListener(btnCancel, context, false)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full-screen season picker. SeasonDialogAdapter receives the season numbers, the active
     * season (null when none), the selection callback and a DialogDismissListener, so the adapter
     * can close the dialog itself after a choice.
     */
    fun showCategoryDialog(
        context: BaseBindingActivity<*>,
        seasonsList: ArrayList<Int>,
        activeSeason: Int?,
        callBack: SeasonDialogAdapter.SeasonSelectListener
    ) {
        try {
            val dialog = createDialog(context, R.layout.show_category_dialog)

            // ivCancel is required here because of !!, but a missing recyclerView only leaves the
            // list empty because of the safe calls.
            val ivCancel = dialog.findViewById<ImageView>(R.id.ivCancel)!!
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = SeasonDialogAdapter(seasonsList, activeSeason, context, callBack, DialogDismissListener(dialog))
            recyclerView?.adapter = adapter
            ivCancel.setOnClickListener(SeriesDashboardClickListener(1, dialog))
            // These two calls stretch the window to fill the screen and replace the transparent
            // background set by createDialog with the overlay colour.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorOverlay)))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exit prompt for an Activity. The Yes listener receives both the activity and the dialog,
     * while the No listener receives only the dialog.
     */
    fun showExitDialog(context: Activity) {
        try {
            val dialog = Dialog(context)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.exit_alert)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.let {
                // Button labels come from the yes/no string resources and replace whatever text
                // the layout defines.
                dialog.findViewById<Button>(R.id.buttonPositive)?.text = context.getString(R.string.yes)
                dialog.findViewById<Button>(R.id.buttonPositive)!!.setOnClickListener(DismissExitClickListener(context, dialog))
                dialog.findViewById<Button>(R.id.buttonNegative)?.text = context.getString(R.string.no)
                dialog.findViewById<Button>(R.id.buttonNegative)!!.setOnClickListener(WelcomeMainClickListener(1, dialog))

                dialog.findViewById<Button>(R.id.buttonPositive)!!.onFocusChangeListener =
                    ButtonFocusListener(dialog.findViewById<Button>(R.id.buttonPositive), context, false)
                dialog.findViewById<Button>(R.id.buttonNegative)!!.onFocusChangeListener =
                    ButtonFocusListener(dialog.findViewById<Button>(R.id.buttonNegative), context, false)
                // On a TV or tablet the window fills the screen over the overlay colour. Other
                // devices keep a transparent background at the layout's own size.
                if (CommonHelper.isTvDevice(context) || CommonHelper.isTablet(context)) {
                    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorOverlay)))
                } else {
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Showing a dialog for an activity that is finishing can throw a
                // BadTokenException, so the dialog is skipped in that case.
                if (!context.isFinishing)
                    dialog.show()
            }
        } catch (ex_: Exception) {
            ex_.printStackTrace()
        }
    }

    /**
     * Sort-order dialog for one list type. Separate try blocks let a failure in inflation or
     * dialog creation return before any wiring happens, while a later failure only skips show.
     */
    fun showSortDialog(context: ContextWrapper, type: String, callBack: SortCallback) {
        val binding = try {
            SortAlertBinding.inflate(LayoutInflater.from(context))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val dialog = try {
            val rootView = binding.root
            createDialogWithView(context, rootView as ViewGroup).apply {
                setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            binding.includeButtons.positiveButton.onFocusChangeListener =
                ButtonFocusListener(binding.includeButtons.positiveButton, context, false)
            binding.includeButtons.negativeButton.onFocusChangeListener =
                ButtonFocusListener(binding.includeButtons.negativeButton, context, false)

            binding.defaultRadio.onFocusChangeListener = FocusScaleListener(binding.defaultRadio, 1.09f, null)
            binding.topAddedRadio.onFocusChangeListener = FocusScaleListener(binding.topAddedRadio, 1.09f, null)
            binding.atoZRadio.onFocusChangeListener = FocusScaleListener(binding.atoZRadio, 1.09f, null)
            binding.ztoARadio.onFocusChangeListener = FocusScaleListener(binding.ztoARadio, 1.09f, null)
            binding.channelAscRadio.onFocusChangeListener = FocusScaleListener(binding.channelAscRadio, 1.09f, null)
            binding.channelDescRadio.onFocusChangeListener = FocusScaleListener(binding.channelDescRadio, 1.09f, null)

            // The channel-order options start hidden; only the "live" and "radio" branches below
            // make them visible again.
            binding.channelAscRadio.visibility = View.GONE
            binding.channelDescRadio.visibility = View.GONE


            // The stored order picks one checked radio. For example, getSortOrder returning "3"
            // checks ztoARadio, and any value other than "1" to "5" checks defaultRadio.
            when (getSortOrder(type)) {
                "1" -> binding.topAddedRadio.isChecked = true
                "2" -> binding.atoZRadio.isChecked = true
                "3" -> binding.ztoARadio.isChecked = true
                "4" -> binding.channelAscRadio.isChecked = true
                "5" -> binding.channelDescRadio.isChecked = true
                else -> binding.defaultRadio.isChecked = true
            }


            // Episodes relabel the A-Z pair and keep the channel options hidden. Movie, live and
            // series categories hide top-added. Live and radio show top-added and both channel
            // options. Any other type hides the channel options.
            when (type) {
                "type_EPISODE" -> {
                    binding.atoZRadio.text = context.getString(R.string.episode_ascending)
                    binding.ztoARadio.text = context.getString(R.string.episode_descending)
                    ViewUtils.hide(binding.channelAscRadio, true)
                    ViewUtils.hide(binding.channelDescRadio, true)
                }

                "movie_category" -> ViewUtils.hide(binding.topAddedRadio, true)
                "live_category" -> ViewUtils.hide(binding.topAddedRadio, true)
                "live" -> {
                    ViewUtils.show(binding.topAddedRadio, true)
                    ViewUtils.show(binding.channelAscRadio, true)
                    ViewUtils.show(binding.channelDescRadio, true)
                }

                "radio" -> {
                    ViewUtils.show(binding.topAddedRadio, true)
                    ViewUtils.show(binding.channelAscRadio, true)
                    ViewUtils.show(binding.channelDescRadio, true)
                }

                "series_category" -> ViewUtils.hide(binding.topAddedRadio, true)
                else -> {
                    ViewUtils.hide(binding.channelAscRadio, true)
                    ViewUtils.hide(binding.channelDescRadio, true)
                }
            }

            // This runs after the type switch, so an m3u login hides top-added even for "live" or
            // "radio", which had just shown it. A missing preference defaults to "xtream code
            // api", which does not match.
            if ((AppPreferences.preferences?.getString(
                    "login_type",
                    "xtream code api"
                ))?.equals("xtream code m3u") == true
            ) {
                ViewUtils.hide(binding.topAddedRadio, true)
            }

            // Cancel gets only the dialog. Confirm gets the binding holding the radios, plus the
            // type, the callback and the dialog.
            binding.includeButtons.negativeButton.setOnClickListener(DispatchClickListener(1, dialog))
            binding.includeButtons.positiveButton.setOnClickListener(
                SortOptionClickListener(binding, type, callBack, dialog)
            )

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
