/*
 * Displays a full-screen, centered message saying the internet connection failed. onCreateView
 * returns a ComposeView whose content is the NetworkStateScreen composable, wrapped in
 * ObmeroTheme. The screen has no state, inputs or callbacks. newInstance creates the fragment with
 * no arguments.
 */
package com.book.obmero.presentation.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.book.obmero.theme.ObmeroTheme

class NetworkStateFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed. For a
            // fragment, that lifecycle follows the fragment's view, so a recreated view gets a
            // fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NetworkStateScreen()
            }
        }
    }

    @Composable
    fun NetworkStateScreen(modifier: Modifier = Modifier) {
        // Everything inside reads its colors and typography from ObmeroTheme.
        ObmeroTheme {
            // fillMaxSize is appended to the caller's modifier, so the background color covers the
            // whole screen whatever modifier is passed.
            Surface(
                modifier = modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
            ) {

                // The outer column fills the screen inside 16dp of padding and centers its child
                // both ways. The inner column only wraps the text.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The explicit fontSize of 14.sp overrides the size from bodyLarge. The
                        // style's other attributes still apply.
                        Text(
                            text = "There was an issue connecting to the internet.",
                            style = MaterialTheme.typography.bodyLarge,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * With JvmStatic, Java callers can call NetworkStateFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): NetworkStateFragment {
            return NetworkStateFragment()
        }

    }
}
