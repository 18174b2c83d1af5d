/*
 * Renders the edit-profile screen as a composable function object. Each call either skips its
 * whole group or draws a Scaffold whose content is a composable lambda built from the same user
 * state and fragment. Optional trace events wrap that Scaffold.
 */
package com.book.obmero.presentation.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda

internal class EditUserProfileFragmentContent(private val userState: State<EditUserState>,
                                              private val fragment: EditUserProfileFragment
): (Composer, Int) -> Unit {
    @Composable
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The group is skipped only when the composer allows skipping and these change bits match.
        // Otherwise the body below runs in full.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The start and end trace calls are guarded by the same check, so every start is
            // paired with an end.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1946177253,
                    `$changed`,
                    -1,
                    "com.book.obmero.presentation.profile.EditUserProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditUserProfileFragment.kt:90)"
                )
            }

            // The content lambda takes the Scaffold's inner padding. The cast gives it the
            // PaddingValues parameter type that Scaffold expects.
            Scaffold(
                content = composableLambda(
                    `$composer`,
                    991283948,
                    true,
                    EditUserProfileFragmentScaffoldContent(userState, fragment)
                ) as @Composable (PaddingValues) -> Unit
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
