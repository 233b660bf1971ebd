package app.multiuser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Binding dialog-fragment base (not the player control class of the same simple name in
 * com.player.devplayer.players.exo): inflates the binding through the factory its subclass passes,
 * then runs the set-up hooks once the view exists. Every hook is empty by default.
 */
abstract class ExoPlayerControl<VB : ViewBinding>(
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /**
     * Set in onCreateView; reading it before the view is created throws.
     */
    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingFactory(inflater, container, false)
        return binding.root
    }

    /**
     * Views first, then click listeners, then observers; loading starts last so its first result
     * reaches the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        observeViewModel()
        loadCategories()
    }

    open fun initViews() {}
    open fun setupClickListeners() {}
    open fun observeViewModel() {}
    open fun loadCategories() {}
}
