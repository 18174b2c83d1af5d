package com.book.obmero.beans

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.launchMain
import com.book.obmero.presentation.login.LoginEvent
import com.book.obmero.presentation.login.LoginViewModel
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.screenTexts
import com.book.obmero.waitUntil
import com.book.obmero.domain.navigation.Command
import com.parse.ParseServerStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExploreTmpJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun explore() {
        ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext())
        launchMain().use { sc ->
            sc.onActivity { act ->
                val vm = ViewModelProvider(act)[LoginViewModel::class.java]
                vm.handleEvent(LoginEvent.EmailUpdate("mara.quill@example.com"))
                vm.handleEvent(LoginEvent.PasswordUpdate("seed-author-pass"))
                vm.handleEvent(LoginEvent.LoginClick)
                waitUntil { vm.navigation.value is Command.AddFragment }
            }
        }
        val sc = launchMain()
        var activity: MainActivity? = null
        sc.onActivity { activity = it }
        waitUntil { activity!!.supportFragmentManager.fragments.isNotEmpty() }
        activity!!.findViewById<View>(R.id.profile).performClick()
        compose.waitForIdle()
        println("FRAGS " + activity!!.supportFragmentManager.fragments)
        println("TEXTS " + activity!!.screenTexts())
        println(compose.onRoot(useUnmergedTree = true).printToString())
    }
}
