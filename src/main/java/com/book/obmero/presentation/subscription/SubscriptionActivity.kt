/*
 * Hosts the subscription screen in Compose, renders whatever SubscriptionState the view model
 * exposes, and routes each action from the screen back through onSubAction. State is collected
 * with lifecycle awareness, so collection pauses while the activity is below the started state.
 * When the state becomes PurchaseSuccess, an OK result with the success extra is set, and the
 * caller receives it once this activity finishes. Legal links open in WebViewActivity, while
 * purchase, restore and plan selection go to the view model.
 */
package com.book.obmero.presentation.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Runs inside composition rather than directly in onCreate, so it executes again
            // whenever this content lambda recomposes.
            viewModel.create(this)
            ObmeroTheme {
                val subscriptionState by viewModel.subscriptionState.collectAsStateWithLifecycle()
                SubscriptionScreen(
                    subscriptionState = subscriptionState,
                    selectedSubscription = viewModel.selectedSubscription,
                    onSubAction = ::onSubAction,
                )
                when (subscriptionState) {
                    is SubscriptionState.PurchaseSuccess -> {
                        // Setting the result does not finish the activity, so the caller sees it
                        // only after the user leaves, for example through Close.
                        Intent().run {
                            putExtra(SUBSCRIPTION_RESULT_KEY, SUBSCRIPTION_RESULT_VALUE)
                            setResult(RESULT_OK, this)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onSubAction(action: SubscriptionAction) {
        when (action) {
            // Goes through the dispatcher so that any registered back callbacks run before the
            // default finish.
            SubscriptionAction.Close -> onBackPressedDispatcher.onBackPressed()
            SubscriptionAction.TermsOfService -> openTermsAndConditions()
            SubscriptionAction.PrivacyPolicy -> openPrivacyPolicy()
            SubscriptionAction.Subscribe -> viewModel.purchaseProduct(this)
            is SubscriptionAction.UpdateSubscription -> viewModel.onUpdateSubscription(action)
            SubscriptionAction.RestorePurchase -> viewModel.onRestorePurchase()
        }
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("URL_PATH", "https://reader.example/privacy-policy/")
        startActivity(intent)
    }

    private fun openTermsAndConditions() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("URL_PATH", "https://reader.example/terms-and-conditions")
        startActivity(intent)
    }


    companion object {
        const val SUBSCRIPTION_RESULT_KEY = "result_key"
        const val SUBSCRIPTION_RESULT_VALUE = "success"

        /**
         * The returned intent carries no extras, and a successful purchase is reported back under
         * SUBSCRIPTION_RESULT_KEY.
         */
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(
                context,
                SubscriptionActivity::class.java,
            )
    }
}
