/*
 * Holds the subscription screen's state: a Compose-observable selected plan, which starts as the
 * six-month plan, and a state flow that starts as Loading. It registers itself as the billing
 * manager's purchase callback, hands billing calls to the manager inside viewModelScope, and moves
 * the state flow on product, purchase and restore results.
 */
package com.book.obmero.presentation.subscription

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.book.obmero.billing.BillingManager
import com.book.obmero.billing.PurchaseState
import com.book.obmero.billing.Subscription
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubscriptionViewModel @Inject constructor(
	private val billingManager: BillingManager,
) : ViewModel(), PurchaseState, LifecycleObserver {
	var selectedSubscription by mutableStateOf(Subscription.SixMonth)
		private set

	private val _subscriptionState =
		MutableStateFlow<SubscriptionState>(SubscriptionState.Loading)
	val subscriptionState: StateFlow<SubscriptionState> = _subscriptionState
	
	init {
		// Registered before any billing call, so the manager's purchase callbacks reach this
		// object.
		billingManager.setPurchaseState(this)

		viewModelScope.launch {
			// Every emission of the product list sets Ready, which replaces an earlier
			// PurchaseSuccess or PurchaseFailed.
			billingManager.subscriptionProducts.collectLatest { products ->
				_subscriptionState.value = SubscriptionState.Ready(products.toImmutableList())
			}
		}
	}

	//빌링매니저 create
	fun create(context: Activity) {
		viewModelScope.launch {
			billingManager.create(context)
		}
	}

	//구독 선택
	fun onUpdateSubscription(action: SubscriptionAction.UpdateSubscription) {
		selectedSubscription = action.subscription
	}

	//상품 구매
	fun purchaseProduct(activity: Activity) {
		viewModelScope.launch {
			// Buys whatever plan is selected at call time, by its id.
			billingManager.purchaseProduct(selectedSubscription.id, activity)
		}
	}

	//구독 복원
	fun onRestorePurchase() {
		viewModelScope.launch {
			// A true result sets PurchaseSuccess and a false result sets PurchaseFailed.
			if (billingManager.restorePurchase()) {
				_subscriptionState.value = SubscriptionState.PurchaseSuccess
			} else {
				_subscriptionState.value = SubscriptionState.PurchaseFailed
			}
		}
	}

	// 구매 실패 시 상태변경
	override fun onPurchaseFailed() {
		_subscriptionState.value = SubscriptionState.PurchaseFailed
	}

	// 구매 진행중
	override fun onPurchaseLoading() {
	}

	// 구매 성공 시 상태변경 및 서버에 영수증 등록
	override fun onPurchaseUpdated(purchases: List<Purchase>) {
		viewModelScope.launch {
			// Success is shown before server verification runs, so the screen does not wait for
			// it.
			_subscriptionState.value = SubscriptionState.PurchaseSuccess

			billingManager.serverVerifyPurchase(purchases)
		}
	}

	//구매 성공 시
	override fun onPurchaseSuccess() {
	}


	//상품 새로고침
	override fun onRefreshProducts() {
		viewModelScope.launch {
			billingManager.refreshProducts()
		}
	}

	//뷰모델 종료 시 billingManager 해제
	override fun onCleared() {
		super.onCleared()

		// The billing manager is destroyed only when this view model is cleared.
		billingManager.destroy()
	}
}
