/*
 * Hosts the user-type step. newInstance packs the incoming User into the arguments, and onReady
 * unpacks it, hands it to the view model and passes over the three option text views. The width
 * adjustment waits for a pre-draw pass so the author option's measured width is known.
 */
package com.book.obmero.presentation.onboarding.usertype

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentUserTypeBinding
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserTypeFragment :
    Hilt_UserTypeFragment<FragmentUserTypeBinding, UserTypeViewModel>() {

    companion object {
        private const val USER = "USER"
        fun newInstance(userDto: User?): UserTypeFragment {
            val fragment = UserTypeFragment()
            val args = Bundle()
            args.putParcelable(USER, userDto)
            fragment.arguments = args
            return fragment
        }
    }


    override val layoutId = R.layout.fragment_user_type
    override val viewModel by viewModels<UserTypeViewModel>()

    private val listOfTv = mutableListOf<AppCompatTextView>()

    override fun onReady(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // API 33 and later use the typed getter. Older versions read a plain Parcelable and cast
        // it, giving null if the value is absent or of another type. The literal key matches USER
        // from newInstance.
        val user = if (Build.VERSION.SDK_INT >= 33)
            args.getParcelable("USER", User::class.java)
        else args.getParcelable<Parcelable>("USER") as? User
        viewModel.setData(user)

        adjustViewWidth()

        // Cleared first so that repeated onReady calls don't add the views twice. The order handed
        // over is both, author, reader.
        listOfTv.clear()
        listOfTv.add(binding.usertypeBoth)
        listOfTv.add(binding.usertypeAuthor)
        listOfTv.add(binding.usertypeReader)

        viewModel.setListOfText(listOfTv)
    }

    private fun adjustViewWidth() {
        // Runs once before the next draw, when usertypeAuthor has its laid-out width. usertypeBoth
        // is then given that same width in pixels.
        binding.root.doOnPreDraw {
            val widthReference = binding.usertypeAuthor.width
            val viewToAdapt = binding.usertypeBoth
            val layoutParams = viewToAdapt.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = widthReference
            viewToAdapt.layoutParams = layoutParams
        }
    }
}
