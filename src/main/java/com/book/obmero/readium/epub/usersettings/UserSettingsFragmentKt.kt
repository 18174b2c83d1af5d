/*
 * Inflates the XML settings layout inside Compose and wires its controls to a preferences editor:
 * a Compose background-color picker, plus text views for font size and font family. Each control
 * changes the editor collected from the model's state flow, then calls model.commit().
 */
@file:JvmName("UserSettingsFragmentKt")

package com.book.obmero.readium.epub.usersettings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.usersettings.BackgroundColor
import com.book.obmero.compose.usersettings.BackgroundColorSelector
import com.book.obmero.readium.epub.preferences.UserPreferencesViewModel
import org.readium.r2.navigator.epub.EpubPreferencesEditor
import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.FontFamily

@Composable
fun SetSettings(model: UserPreferencesViewModel<*, *>) {
    // Recomposes whenever the editor flow emits, while the lifecycle allows, and that reruns the
    // update block below with the new editor.
    val editor by model.editor.collectAsStateWithLifecycle()
    // Null when the editor is not an EPUB editor. Every handler below then skips its edit but
    // still commits.
    val epubEditor = editor as? EpubPreferencesEditor
    // factory inflates the layout once. update runs on each recomposition and rebinds the picker
    // and listeners, so they capture the current epubEditor.
    AndroidView(
        factory = {
            View.inflate(it, R.layout.fragment_user_settings, null)
        },
        update = { view ->

            //背景色
            val backgroundColorSelector =
                view.findViewById<ComposeView>(R.id.settings_background_color)
            backgroundColorSelector.setContent {
                BackgroundColorSelector {
                    // A dark background pairs with white text and the two light backgrounds with
                    // black text, which keeps contrast.
                    when (it) {
                        BackgroundColor.Black -> {

                            epubEditor?.backgroundColor?.set(Color(it.color.toColorInt()))
                            epubEditor?.textColor?.set(Color(android.graphics.Color.WHITE))
                        }

                        BackgroundColor.Linen -> {
                            epubEditor?.backgroundColor?.set(Color(it.color.toColorInt()))
                            epubEditor?.textColor?.set(Color(android.graphics.Color.BLACK))
                        }

                        BackgroundColor.White -> {
                            epubEditor?.backgroundColor?.set(Color(it.color.toColorInt()))
                            epubEditor?.textColor?.set(Color(android.graphics.Color.BLACK))
                        }

                        else -> {}
                    }
                    model.commit()
                }
            }

            //控制字体增加
            val increment = view.findViewById<AppCompatTextView>(R.id.settings_increment)
            increment.setOnClickListener {
                // Each tap moves the font size one editor step and commits at once.
                epubEditor?.fontSize?.increment()
                model.commit()
            }
            //控制字体减小
            val decrement = view.findViewById<AppCompatTextView>(R.id.settings_decrement)
            decrement.setOnClickListener {
                epubEditor?.fontSize?.decrement()
                model.commit()
            }
            //serif字体
            val serif = view.findViewById<AppCompatTextView>(R.id.settings_font_serif)
            serif.setOnClickListener {
                // The family is passed by its generic CSS name as a plain string.
                epubEditor?.fontFamily?.set(FontFamily("serif"))
                model.commit()
            }
            //monospace
            val monospace = view.findViewById<AppCompatTextView>(R.id.settings_font_monospace)
            monospace.setOnClickListener {
                epubEditor?.fontFamily?.set(FontFamily("monospace"))
                model.commit()
            }
        }
    )
}
