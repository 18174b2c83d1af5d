/*
 * Tells Hilt which concrete class to build wherever app-wide code injects the purchase, billing,
 * navigation, offer-wall or parse-error interfaces, with each mapping resolved at compile time
 * into the singleton component.
 */
package com.book.obmero.di

import com.book.obmero.ads.TapJoyOfferWallManager
import com.book.obmero.ads.TapJoyOfferWallManagerImpl
import com.book.obmero.billing.BillingManager
import com.book.obmero.billing.BillingManagerImpl
import com.book.obmero.domain.navigation.Navigator
import com.book.obmero.domain.navigation.NavigatorImpl
import com.book.obmero.purcahse.PurchaseRepository
import com.book.obmero.purcahse.PurchaseRepositoryImpl
import com.book.obmero.util.parse.ParseErrorDataHandler
import com.book.obmero.util.parse.ParseErrorHandler

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AppBindingModule {

    @Binds
    abstract fun bindsPurchaseRepository(impl: PurchaseRepositoryImpl): PurchaseRepository

    @Binds
    abstract fun bindsBillingManager(impl: BillingManagerImpl): BillingManager

    @Binds
    abstract fun bindsNavigator(impl: NavigatorImpl): Navigator

    /**
     * These bindings carry no scope, so each injection gets a new instance unless the
     * implementation class declares its own scope.
     */
    @Binds
    abstract fun bindTapJoyOfferWallManager(impl: TapJoyOfferWallManagerImpl): TapJoyOfferWallManager

    /**
     * Every implementation here must be constructible by Hilt, or the dependency graph fails to
     * build.
     */
    @Binds
    abstract fun bindErrorHandler(handler: ParseErrorDataHandler):ParseErrorHandler
}
