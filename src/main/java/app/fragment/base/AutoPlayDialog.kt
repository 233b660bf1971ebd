/*
 * Shows a full-screen, non-cancelable auto-play dialog with a title and a backdrop image taken
 * from its arguments. The view model's speed value drives the progress of the round button. When
 * the view model's enabled value emits, the hosting activity is told through AutoPlayListener and
 * the dialog dismisses itself. The task is stored on the view model before it runs, so onDestroy
 * can cancel it there. The hosting activity must implement AutoPlayListener.
 */
package app.fragment.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.adapters.HolderDialogClickListener
import app.helpers.isTablet
import app.helpers.loadImage
import app.tasks.AutoPlayTask
import com.player.devplayer.players.viewmodels.AutoPlayViewModel
import com.fenbetix.databinding.AutoPlayDialogLayoutBinding

class AutoPlayDialog : HiltBindingFragment<AutoPlayDialogLayoutBinding>(
    AutoPlayDialogLayoutBinding::inflate
) {
    val viewModel: AutoPlayViewModel by viewModels()
    private var title: String = ""
    private var backdropUrl: String? = null
    @JvmField
    var listener: AutoPlayListener? = null

    interface AutoPlayListener {
        fun onAutoPlayFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here; a missing title becomes an empty string and a missing
        // backdrop stays null.
        title = arguments?.getString("title") ?: ""
        backdropUrl = arguments?.getString("backdrop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the stored task so it does not keep updating the view model after the fragment
        // is gone.
        viewModel.cancelPendingTask()
    }

    /**
     * Because super is not called, the base class state is not saved either.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Does not save any state
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the activity does not implement AutoPlayListener.
        activity?.let { listener = it as AutoPlayListener }
        if (!backdropUrl.isNullOrEmpty()) {
            // The backdrop may hold several comma-separated URLs, and only the first is loaded, so
            // "a.jpg,b.jpg" shows a.jpg.
            val images = ArrayList(backdropUrl!!.split(","))
            if (images.isNotEmpty()) {
                requireContext().loadImage(images[0], binding.ivBackdrop, null)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        // Window features must be requested before the dialog's content is set, so this stays
        // early.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val d = ColorDrawable(Color.TRANSPARENT)
        dialog.window?.setBackgroundDrawable(d)
        // On non-tablets the window does not take input focus.
        if (!dialog.context.isTablet) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        return dialog
    }

    override fun setupClickListeners() {

        binding.fabParentView.setOnClickListener(
            HolderDialogClickListener(
                1,
                this
            )
        )
        // Same as a click on its parent view: play now.
        binding.fabButton.setOnClickListener(HolderDialogClickListener(1, this))
    }

    override fun observeViewModel() {
        // Any emitted value, true or false, ends the dialog.
        viewModel.enabledLiveData.observe(viewLifecycleOwner) { enabled ->
            listener?.onAutoPlayFinished()
            dialog?.dismiss()
        }
        viewModel.speedLiveData.observe(viewLifecycleOwner) { speed ->
            binding.fabButton.setProgress(speed)
        }
        startAutoPlayTask(viewModel)
    }

    override fun initViews() {
        binding.tvTitle.text = title
        binding.fabParentView.requestFocus()
        binding.fabButton.circleImageView.setShowShadow(false)
        binding.fabButton.invalidate()
        val circleImageView = binding.fabButton.circleImageView
        circleImageView.animating = true
        circleImageView.animator.setFloatValues(
            circleImageView.animStartValue,
            circleImageView.animEndValue
        )
        // The animator runs from animStartValue to animEndValue, and progress starts at 0.
        circleImageView.animator.start()
        binding.fabButton.setProgress(DEFAULT_VALUE.toFloat())


    }

    private fun startAutoPlayTask(viewModel: AutoPlayViewModel) {
        try {
            val task = AutoPlayTask(
                2,
                viewModel
            )
            // Stored before run so that cancelPendingTask can reach it.
            viewModel.pendingTask = task
            task.run()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed start goes straight to the finished path through the enabled observer.
            viewModel.enabledLiveData.value = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
