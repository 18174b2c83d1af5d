/*
 * Base for fragments whose subclass supplies a view model. Once the view exists, that view model's
 * navigation events go to an injected navigator. Helpers launch view-scoped coroutines and toggle
 * the host activity's bottom bar.
 */
package com.book.obmero.presentation.base

import android.os.Bundle
import android.view.View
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

abstract class BaseComposeFragment<VM : BaseViewModel> : Fragment() {

    @Inject
    lateinit var navigator: NavigatorImpl

    abstract val viewModel: VM

    private fun observeNavigation() {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.navigation.observeNonNull(viewLifecycleOwner) { navigator.handleNavigation(it,activity) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    /**
     * Cancelled with the view; valid only while a view exists, since viewLifecycleOwner throws
     * otherwise.
     */
    fun runCoroutine(context: CoroutineContext = EmptyCoroutineContext, action: suspend CoroutineScope.() -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch(context) { action() }

    /**
     * Returns null and does nothing unless hosted by MainActivity.
     */
    fun hideBottomNavBar() =
        (activity as? MainActivity)?.hideBottomNavBar()

    fun showBottomNavBar() =
        (activity as? MainActivity)?.showBottomNavBar()
}
