package app.multiuser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding fragment base of the tab and list screens: inflates the binding through the factory its
 * subclass passes (XBinding::inflate), then runs the set-up hooks in a fixed order once the view
 * exists. Every hook is empty by default; a screen overrides the ones it needs.
 */
abstract class TabFragment<VB : ViewBinding>(
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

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
     * Views are set up before listeners, observers come next, and loading starts last so its first
     * result reaches the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound()
        setupData()
        setupViews()
        setupListeners()
        setupObservers()
        observeViewModel()
        observeCategories()
        loadCategories()
        loadStreams()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewBinding()
    }

    open fun onViewBound() {}
    open fun setupData() {}
    open fun setupViews() {}
    open fun setupListeners() {}
    open fun setupObservers() {}
    open fun observeViewModel() {}
    open fun observeCategories() {}
    open fun loadCategories() {}
    open fun loadStreams() {}

    /**
     * Asked to load again after a failure; nothing by default.
     */
    open fun onRetry() {}

    open fun onDestroyViewBinding() {}
}
