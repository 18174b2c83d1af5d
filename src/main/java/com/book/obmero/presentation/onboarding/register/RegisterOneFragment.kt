/*
 * Shows the first registration screen and turns the terms-and-conditions part of its text into a
 * tappable link. In onReady, the text and the key come from string resources. The span runs from
 * the key's first occurrence to the end of the text. The result is bound to registerOneTerms with
 * LinkMovementMethod so that taps reach the ClickableSpan. A tap starts WebViewActivity with the
 * terms page address in the URL_PATH extra.
 */
package com.book.obmero.presentation.onboarding.register

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentRegisterOneBinding
import com.book.obmero.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterOneFragment :
    Hilt_RegisterOneFragment<FragmentRegisterOneBinding, RegisterOneViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_register_one

    override val viewModel: RegisterOneViewModel by viewModels()

    /**
     * The link is drawn underlined in R.color.leaf. requireContext runs only when the span is
     * drawn, and by then the fragment is attached.
     */
    private var clickableSpan: ClickableSpan =
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.leaf)
            }

            override fun onClick(p0: View) {
                openTermsAndConditions()
            }
        }

    override fun onReady(savedInstanceState: Bundle?) {
        setUpTermsAndConditionsSpans()
    }

    private fun setUpTermsAndConditionsSpans() {
        val text = requireContext().getString(R.string.register_one_terms_and_conditions)
        val key = requireContext().getString(R.string.terms_and_conditions)
        val startIndexOfLink = text.indexOf(key)
        val spannableString: SpannableString = SpannableString(text)
        // The link runs from the start of the key to the end of the text
        val endIndexOfLink = text.length
        // Only a key that is found gets a link; -1 leaves the text
        // plain.
        if (startIndexOfLink >= 0) {
            spannableString.setSpan(
                spannableString,
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView would show the span but never pass taps to its
        // onClick.
        binding.registerOneTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.registerOneTerms.text = spannableString
    }

    private fun openTermsAndConditions() {
        Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("URL_PATH", "https://publisher.example/terms-and-conditions")
            startActivity(this)
        }
    }

    companion object {
        fun newInstance(): RegisterOneFragment = RegisterOneFragment()
    }
}
