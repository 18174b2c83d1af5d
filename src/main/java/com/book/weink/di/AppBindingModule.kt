package com.book.weink.di

import com.book.weink.ads.TapJoyOfferWallManager
import com.book.weink.ads.TapJoyOfferWallManagerImpl
import com.book.weink.billing.BillingManager
import com.book.weink.billing.BillingManagerImpl
import com.book.weink.domain.navigation.Navigator
import com.book.weink.domain.navigation.NavigatorImpl
import com.book.weink.purcahse.PurchaseRepository
import com.book.weink.purcahse.PurchaseRepositoryImpl
import com.book.weink.util.parse.ParseErrorDataHandler
import com.book.weink.util.parse.ParseErrorHandler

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

    @Binds
    abstract fun bindTapJoyOfferWallManager(impl: TapJoyOfferWallManagerImpl): TapJoyOfferWallManager

    /**
     * Every implementation here must be constructible by Hilt, or the dependency graph fails to
     * build.
     */
    @Binds
    abstract fun bindErrorHandler(handler: ParseErrorDataHandler):ParseErrorHandler
}
