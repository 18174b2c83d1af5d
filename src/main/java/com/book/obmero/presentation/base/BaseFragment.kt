/*
 * Base for data-binding fragments. onCreateView inflates the subclass's layout, ties the binding
 * to the view lifecycle and hands it the view model. onViewCreated then forwards the view model's
 * navigation events to the injected navigator before calling the subclass's onReady.
 */
package com.book.obmero.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.book.obmero.domain.navigation.NavigatorImpl
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.util.observeNonNull
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* Base Fragment Class for data-binding Fragments */
abstract class BaseFragment<BINDING : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

    @Inject
    lateinit var navigator: NavigatorImpl

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun onReady(savedInstanceState: Bundle?)

    lateinit var binding: BINDING
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding stays unset until this runs, so earlier reads throw.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)

        binding.apply {
            // Lets LiveData bound in the layout update only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            // Binding variable id of the layout's view model
            setVariable(1, viewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
        // Subclasses receive onReady with the view created and navigation already observed.
        onReady(savedInstanceState)
    }

    private fun observeNavigation() {
        viewModel.navigation.observeNonNull(viewLifecycleOwner) {
            navigator.handleNavigation(it, activity)
        }
    }

    /**
     * Launched in the view lifecycle scope, so cancelled when the view is destroyed.
     */
    fun runCoroutine(context: CoroutineContext = EmptyCoroutineContext, action: suspend CoroutineScope.() -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch(context) { action() }

    fun hideBottomNavBar() =
        (activity as? MainActivity)?.hideBottomNavBar()

    fun showBottomNavBar() =
        (activity as? MainActivity)?.showBottomNavBar()
}
