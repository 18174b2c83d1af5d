/*
 * Builds the app's object graph for Hilt. A root component is created once from the application
 * context, and child components are made for retained activity state, activities, fragments,
 * views, services and view models. Each child keeps references to its parents and asks the root
 * for shared objects, so a fragment's ads manager comes from the same cached provider as the
 * activity's. The root caches nine objects behind providers set up in initialize(): three helpers,
 * the ads manager, the worker factory and four databases. Everything else is built new on each
 * call by plain factory methods. View models are built on demand by an integer id through a
 * switching provider and handed out through a map keyed by class name.
 */
package com.book.obmero;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.book.obmero.ads.TapJoyOfferWallManagerImpl;
import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.beans.BeansRepositoryImpl;
import com.book.obmero.billing.BillingManagerImpl;
import com.book.obmero.billing.SubscriptionChecker;
import com.book.obmero.billing.SubscriptionProductMapper;
import com.book.obmero.billing.UserStateSyncWorker;
import com.book.obmero.billing.UserStateSyncWorker_AssistedFactory;
import com.book.obmero.book.BookRepositoryImpl;
import com.book.obmero.book.LogBookOpenRepository;
import com.book.obmero.book.SearchBookRepositoryImpl;
import com.book.obmero.bookmark.BookMarkRepositoryImpl;
import com.book.obmero.di.AppModule_ProvideFirebaseRemoteConfigFactory;
import com.book.obmero.di.AppModule_ProvideProcessCoroutineScopeFactory;
import com.book.obmero.di.AppModule_ProvidesDefaultDispatcherFactory;
import com.book.obmero.di.AppModule_ProvidesIoDispatcherFactory;
import com.book.obmero.di.AppModule_ProvidesSharedPreferencesFactory;
import com.book.obmero.di.DatabaseModule_ProvideBeanDaoFactory;
import com.book.obmero.di.DatabaseModule_ProvideBeanDbFactory;
import com.book.obmero.di.DatabaseModule_ProvideBookDaoFactory;
import com.book.obmero.di.DatabaseModule_ProvideBookDbFactory;
import com.book.obmero.di.DatabaseModule_ProvideUserDaoFactory;
import com.book.obmero.di.DatabaseModule_ProvideUserDbFactory;
import com.book.obmero.di.DatabaseModule_ProvidesNotificationDbFactory;
import com.book.obmero.di.DatabaseModule_ProvidesNotificationsDaoFactory;
import com.book.obmero.domain.FollowUserUseCase;
import com.book.obmero.domain.IsEmailVerifiedUseCase;
import com.book.obmero.domain.IsUserSubscribedUseCase;
import com.book.obmero.domain.LogInUseCase;
import com.book.obmero.domain.SignUpUseCase;
import com.book.obmero.domain.book.LogBookOpenUseCase;
import com.book.obmero.domain.book.SearchBookUseCase;
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase;
import com.book.obmero.domain.bookmark.GetBookMarksUseCase;
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase;
import com.book.obmero.domain.like.DeleteBookLikeUseCase;
import com.book.obmero.domain.like.GetBookLikesUseCase;
import com.book.obmero.domain.like.SaveBookLikeUseCase;
import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.domain.navigation.managers.DeeplinkManager;
import com.book.obmero.editbook.EditBookRepositoryImpl;
import com.book.obmero.followers.FollowUserRepositoryImpl;
import com.book.obmero.like.BookLikeRepositoryImpl;
import com.book.obmero.mappers.BeanMapper;
import com.book.obmero.mappers.BookMapper;
import com.book.obmero.mappers.NotificationMapper;
import com.book.obmero.mappers.UserMapper;
import com.book.obmero.notifications.NotificationsRepositoryImpl;
import com.book.obmero.origin.OriginRepositoryImpl;
import com.book.obmero.presentation.base.BaseComposeFragment_MembersInjector;
import com.book.obmero.presentation.base.BaseFragment_MembersInjector;
import com.book.obmero.presentation.book.BookFragment;
import com.book.obmero.presentation.book.BookFragment_MembersInjector;
import com.book.obmero.presentation.book.BookViewModel;
import com.book.obmero.presentation.book.BookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.dashboard.DashBoardBookMapper;
import com.book.obmero.presentation.dashboard.DashBoardFragment;
import com.book.obmero.presentation.dashboard.DashBoardFragment_MembersInjector;
import com.book.obmero.presentation.dashboard.DashBoardViewModel;
import com.book.obmero.presentation.dashboard.DashBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.earnbeans.EarnBeansFragment;
import com.book.obmero.presentation.earnbeans.EarnBeansFragment_MembersInjector;
import com.book.obmero.presentation.earnbeans.EarnBeansViewModel;
import com.book.obmero.presentation.earnbeans.EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.editbook.EditBookFragment;
import com.book.obmero.presentation.editbook.EditBookViewModel;
import com.book.obmero.presentation.editbook.EditBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.follow.FollowFragment;
import com.book.obmero.presentation.follow.FollowViewModel;
import com.book.obmero.presentation.follow.FollowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.library.LibraryFragment;
import com.book.obmero.presentation.library.LibraryViewModel;
import com.book.obmero.presentation.library.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.login.LoginFragment;
import com.book.obmero.presentation.login.LoginViewModel;
import com.book.obmero.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.main.MainActivity;
import com.book.obmero.presentation.main.MainActivity_MembersInjector;
import com.book.obmero.presentation.main.MainViewModel;
import com.book.obmero.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.notifications.NotificationsFragment;
import com.book.obmero.presentation.notifications.NotificationsViewModel;
import com.book.obmero.presentation.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyFragment;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresFragment;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresFragment_MembersInjector;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.kyc.KycFragment;
import com.book.obmero.presentation.onboarding.kyc.KycViewModel;
import com.book.obmero.presentation.onboarding.kyc.KycViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.land.LandingFragment;
import com.book.obmero.presentation.onboarding.land.LandingViewModel;
import com.book.obmero.presentation.onboarding.land.LandingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.register.RegisterOneFragment;
import com.book.obmero.presentation.onboarding.register.RegisterOneViewModel;
import com.book.obmero.presentation.onboarding.register.RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.register.RegisterTwoFragment;
import com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel;
import com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.onboarding.usertype.UserTypeFragment;
import com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel;
import com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.origin.OriginFragment;
import com.book.obmero.presentation.origin.OriginViewModel;
import com.book.obmero.presentation.origin.OriginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.profile.EditUserProfileFragment;
import com.book.obmero.presentation.profile.EditUserProfileViewModel;
import com.book.obmero.presentation.profile.EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.profile.ProfileFragment;
import com.book.obmero.presentation.profile.ProfileFragment_MembersInjector;
import com.book.obmero.presentation.profile.ProfileViewModel;
import com.book.obmero.presentation.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.search.SearchFragment;
import com.book.obmero.presentation.search.SearchViewModel;
import com.book.obmero.presentation.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.searchgenre.SearchGenreFragment;
import com.book.obmero.presentation.searchgenre.SearchGenreFragment_MembersInjector;
import com.book.obmero.presentation.searchgenre.SearchGenreViewModel;
import com.book.obmero.presentation.searchgenre.SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.subscription.SubscriptionActivity;
import com.book.obmero.presentation.subscription.SubscriptionViewModel;
import com.book.obmero.presentation.subscription.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.verifyemail.VerifyEmailFragment;
import com.book.obmero.presentation.verifyemail.VerifyEmailViewModel;
import com.book.obmero.presentation.verifyemail.VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsFragment;
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel;
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.presentation.yourprofile.YourProfileFragment;
import com.book.obmero.presentation.yourprofile.YourProfileFragment_MembersInjector;
import com.book.obmero.presentation.yourprofile.YourProfileViewModel;
import com.book.obmero.presentation.yourprofile.YourProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.purcahse.PurchaseRepositoryImpl;
import com.book.obmero.readium.epub.commentbook.CommentBookFragment;
import com.book.obmero.readium.epub.commentbook.CommentBookViewModel;
import com.book.obmero.readium.epub.commentbook.CommentBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.readium.epub.ratebook.RateBookFragment;
import com.book.obmero.readium.epub.ratebook.RateBookViewModel;
import com.book.obmero.readium.epub.ratebook.RateBookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.book.obmero.readium.reader.EpubReaderFragment;
import com.book.obmero.readium.reader.EpubReaderFragment_MembersInjector;
import com.book.obmero.readium.reader.ReaderActivity;
import com.book.obmero.readium.reader.ReaderChaptersFragment;
import com.book.obmero.user.IsEmailVerifiedRepository;
import com.book.obmero.user.LogDeletedUserRepository;
import com.book.obmero.user.LoginRepositoryImpl;
import com.book.obmero.user.SignUpRepositoryImpl;
import com.book.obmero.user.UserRepositoryImpl;
import com.book.obmero.usercomments.UserCommentsRepositoryImpl;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.ParseInstallationManager;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.analytics.Analytics;
import com.book.obmero.util.firebase.RemoteConfigManager;
import com.book.obmero.util.formatters.DateFormatter;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.parse.ParseErrorDataHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;
import com.com.obmero.database.beans.BeanDao;
import com.com.obmero.database.beans.BeanDb;
import com.com.obmero.database.book.BookDatabase;
import com.com.obmero.database.book.BooksDao;
import com.com.obmero.database.notifications.NotificationDb;
import com.com.obmero.database.notifications.NotificationsDao;
import com.com.obmero.database.user.UserDao;
import com.com.obmero.database.user.UserDb;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state of its own. It offers only the static builder() entry point and the nested
 * component types, which are all private, so callers reach them only through the
 * ObmeroApplication_HiltComponents types.
 */
public final class DaggerObmeroApplication_HiltComponents_SingletonC {

  /**
   * The private constructor means this outer class is never instantiated; graphs come from
   * builder().
   */
  private DaggerObmeroApplication_HiltComponents_SingletonC() {

  }

  /**
   * Returns a new Builder on each call and nothing is shared between builders. Two builds
   * therefore give two separate graphs, each with its own cached databases, ads manager and
   * helpers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    /**
     * Stays null until applicationContextModule(...) is called. build() refuses to go on while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException for a null module, so that mistake surfaces at
      // this setter rather than at build(). Calling the setter twice keeps the last module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ObmeroApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set, because it is the one required
      // input. For example, builder().build() fails here before any object is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Returns the concrete root typed as the abstract SingletonC, so callers use the graph only
      // through its declared methods.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root of the graph and owner of every app-wide cached object. Child components get a reference
   * to it and call its private helpers and provider fields directly, which nested classes of the
   * same outer class may do. For example, ActivityCImpl reads
   * singletonCImpl.obmeRoAdsManagerProvider. Methods without a provider behind them build a new
   * object on every call.
   */
  private static final class SingletonCImpl extends ObmeroApplication_HiltComponents.SingletonC {

    /**
     * Kept so that later calls can turn it into the application Context through
     * ApplicationContextModule_ProvideContextFactory. Nothing else is read from the module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference that initialize() hands to each SwitchingProvider. Field initializers run
     * before the constructor body, so it is already set when initialize() reads it.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached by DoubleCheck: the first get() builds one ParseErrorDataHandler and every later
     * get() returns that same object. currentUserHandler() and the book, user, search and sign-up
     * repositories all read it, so they share one instance.
     */
    private Provider<ParseErrorDataHandler> parseErrorDataHandlerProvider;

    /**
     * Cached like the field above. One NetworkHandler is shared by every CurrentUserHandler, by
     * MainActivity and by the view models that take it directly.
     */
    private Provider<NetworkHandler> networkHandlerProvider;

    /**
     * One ResourceDelegate serves the whole graph. It goes to the application, MainActivity,
     * several fragments and most view models.
     */
    private Provider<ResourceDelegate> resourceDelegateProvider;

    /**
     * Wrapped in SingleCheck rather than DoubleCheck, so it memoizes without a lock, and two
     * threads asking at once may each build a factory. The anonymous factory holds nothing but the
     * root reference, so either copy creates workers the same way.
     */
    private Provider<UserStateSyncWorker_AssistedFactory> userStateSyncWorker_AssistedFactoryProvider;

    /**
     * Read by MainActivity and by the BookFragment, EarnBeansFragment, EpubReaderFragment,
     * ProfileFragment and YourProfileFragment injectors. Each read is a get() on this one cached
     * provider.
     */
    private Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

    /**
     * No database is built until the first get() on its provider. At that point the DatabaseModule
     * factory receives the application context.
     */
    private Provider<BookDatabase> provideBookDbProvider;

    /**
     * Backs userDao(). The user, login and origin repositories all read through it, so all three
     * see one cached UserDb.
     */
    private Provider<UserDb> provideUserDbProvider;

    /**
     * Backs beanDao() for BeansRepositoryImpl. The first ObmeRoAdsManager build also reaches it,
     * as traced at case 4.
     */
    private Provider<BeanDb> provideBeanDbProvider;

    /**
     * Backs notificationsDao() for NotificationsRepositoryImpl. MainViewModel,
     * NotificationsViewModel and YourProfileViewModel each use that repository.
     */
    private Provider<NotificationDb> providesNotificationDbProvider;

    /**
     * initialize() has to run before anything reads the provider fields, because they stay null
     * until then. injectObmeroApplication and every subcomponent depend on them.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize() so that later get() calls can reach the context. The providers
      // are lazy, so no get() runs during construction.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * DatabaseModule marks its databases @Singleton, so each is built once, through a cached
     * provider, and every DAO and repository shares that open instance: Room's change tracking then
     * sees every write. The same holds for userDb, beanDb and notificationDb; sharedPreferencesManager
     * is still asked again on each call.
     */
    private BookDatabase bookDatabase() {
      return provideBookDbProvider.get();
    }

    private BooksDao booksDao() {
      // Only the DAO lookup repeats on each call. The database itself comes from the cached
      // provider, so every DAO returned here belongs to the same BookDatabase.
      return DatabaseModule_ProvideBookDaoFactory.provideBookDao(bookDatabase());
    }

    private SharedPreferencesManager sharedPreferencesManager() {
      // Needs only the application context, so it can run before any cached provider has been
      // read. Case 0, which builds ParseErrorDataHandler, relies on this so that building the
      // handler never loops back into a cached provider.
      return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private CurrentUserHandler currentUserHandler() {
      // Builds a new CurrentUserHandler on every call, and the first call also triggers
      // construction of the cached ParseErrorDataHandler and NetworkHandler. Nearly every
      // repository below calls this, so one view model can hold several distinct handlers. For
      // example, BookViewModel gets separate ones through bookRepositoryImpl(),
      // userRepositoryImpl() and beansRepositoryImpl().
      return new CurrentUserHandler(parseErrorDataHandlerProvider.get(), networkHandlerProvider.get(), sharedPreferencesManager());
    }

    private BookRepositoryImpl bookRepositoryImpl() {
      // Each call gives a new BookRepositoryImpl with a fresh BookMapper and CurrentUserHandler.
      // Across instances, the BookDatabase behind booksDao() and the ParseErrorDataHandler are the
      // shared parts.
      return new BookRepositoryImpl(new BookMapper(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), booksDao(), parseErrorDataHandlerProvider.get(), currentUserHandler());
    }

    private UserDb userDb() {
      return provideUserDbProvider.get();
    }

    private UserDao userDao() {
      return DatabaseModule_ProvideUserDaoFactory.provideUserDao(userDb());
    }

    private UserMapper userMapper() {
      // UserMapper, BeanMapper and NotificationMapper each get their own new DateFormatter, so no
      // formatter is shared between mappers or between calls.
      return new UserMapper(new DateFormatter());
    }

    private UserRepositoryImpl userRepositoryImpl() {
      // Takes eight inputs. ParseErrorDataHandler, ResourceDelegate and the UserDb behind
      // userDao() are cached; the rest are new per call. The bookmark, like and follow
      // repositories each embed their own UserRepositoryImpl from this method.
      return new UserRepositoryImpl(sharedPreferencesManager(), userDao(), userMapper(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), parseErrorDataHandlerProvider.get(), resourceDelegateProvider.get(), currentUserHandler());
    }

    private BeanMapper beanMapper() {
      return new BeanMapper(new DateFormatter());
    }

    private BeanDb beanDb() {
      return provideBeanDbProvider.get();
    }

    private BeanDao beanDao() {
      return DatabaseModule_ProvideBeanDaoFactory.provideBeanDao(beanDb());
    }

    private BeansRepositoryImpl beansRepositoryImpl() {
      // Builds a new BeansRepositoryImpl on each call. The application, MainActivity,
      // ObmeRoAdsManager and each view model that takes one therefore hold separate repository
      // objects over the same cached BeanDb.
      return new BeansRepositoryImpl(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), beanMapper(), beanDao(), resourceDelegateProvider.get(), currentUserHandler());
    }

    private IsUserSubscribedUseCase isUserSubscribedUseCase() {
      // Built per call around its own SharedPreferencesManager. It is injected into the
      // application and into BookViewModel, MainViewModel and YourProfileViewModel.
      return new IsUserSubscribedUseCase(sharedPreferencesManager());
    }

    private ParseInstallationManager parseInstallationManager() {
      // Each call also makes a new Analytics, so the application, the login repository and the
      // sign-up repository each hold a separate manager.
      return new ParseInstallationManager(new Analytics());
    }

    private BookMarkRepositoryImpl bookMarkRepositoryImpl() {
      // Each call builds a new CurrentUserHandler and a new UserRepositoryImpl, and that
      // repository carries yet another CurrentUserHandler. One bookmark repository therefore
      // brings two handlers with it.
      return new BookMarkRepositoryImpl(currentUserHandler(), userRepositoryImpl());
    }

    /**
     * saveBookMarkUseCase() and deleteBookMarkUseCase() each wrap a separate
     * BookMarkRepositoryImpl, so the two use cases never share a repository object.
     */
    private SaveBookMarkUseCase saveBookMarkUseCase() {
      return new SaveBookMarkUseCase(bookMarkRepositoryImpl());
    }

    private DeleteBookMarkUseCase deleteBookMarkUseCase() {
      return new DeleteBookMarkUseCase(bookMarkRepositoryImpl());
    }

    private RemoteConfigManager remoteConfigManager() {
      // Builds a new RemoteConfigManager on each call, around whatever the module returns for the
      // remote config instance. The module factory here takes no arguments.
      return new RemoteConfigManager(AppModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig());
    }

    private SubscriptionChecker subscriptionChecker() {
      // Called once per worker from the assisted factory in case 3, so each UserStateSyncWorker
      // gets its own checker and its own preferences object.
      return new SubscriptionChecker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferencesManager());
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // The key is the worker's fully qualified class name as a string. The raw Provider cast lets
      // the typed factory provider fit the wildcard value type. Any further worker entries need
      // distinct keys, because ImmutableMap rejects duplicates.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.book.obmero.billing.UserStateSyncWorker", ((Provider) userStateSyncWorker_AssistedFactoryProvider));
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory from the map on each call. The only caller is
      // injectObmeroApplication2, so the application receives one factory per injection.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private TapJoyOfferWallManagerImpl tapJoyOfferWallManagerImpl() {
      // Returns a new offer wall manager per EarnBeansFragment injection, each with a new
      // Analytics and the module's process coroutine scope.
      return new TapJoyOfferWallManagerImpl(AppModule_ProvideProcessCoroutineScopeFactory.provideProcessCoroutineScope(), new Analytics());
    }

    private BookLikeRepositoryImpl bookLikeRepositoryImpl() {
      // Built the same way as bookMarkRepositoryImpl(). getBookLikesUseCase, saveBookLikeUseCase
      // and deleteBookLikeUseCase each call it, so BookViewModel ends up with three separate like
      // repositories.
      return new BookLikeRepositoryImpl(currentUserHandler(), userRepositoryImpl());
    }

    private UserCommentsRepositoryImpl userCommentsRepositoryImpl() {
      // Only CommentBookViewModel uses this repository, and it needs nothing but a
      // CurrentUserHandler.
      return new UserCommentsRepositoryImpl(currentUserHandler());
    }

    private EditBookRepositoryImpl editBookRepositoryImpl() {
      // Works through booksDao(), so it uses the same cached BookDatabase that BookRepositoryImpl
      // and SearchBookRepositoryImpl use.
      return new EditBookRepositoryImpl(booksDao(), new BookMapper());
    }

    private FollowUserRepositoryImpl followUserRepositoryImpl() {
      // FollowViewModel and ProfileViewModel reach this through followUserUseCase(). Each call
      // embeds a new UserRepositoryImpl.
      return new FollowUserRepositoryImpl(userRepositoryImpl(), currentUserHandler(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private LoginRepositoryImpl loginRepositoryImpl() {
      // Shares the cached UserDb through userDao() with UserRepositoryImpl and
      // OriginRepositoryImpl, and takes its own new ParseInstallationManager.
      return new LoginRepositoryImpl(sharedPreferencesManager(), userDao(), userMapper(), parseInstallationManager(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private NotificationMapper notificationMapper() {
      return new NotificationMapper(new DateFormatter());
    }

    private NotificationDb notificationDb() {
      return providesNotificationDbProvider.get();
    }

    private NotificationsDao notificationsDao() {
      // The DAO is looked up on each call, but always from the one cached NotificationDb.
      return DatabaseModule_ProvidesNotificationsDaoFactory.providesNotificationsDao(notificationDb());
    }

    private NotificationsRepositoryImpl notificationsRepositoryImpl() {
      // Built per call. MainViewModel, NotificationsViewModel and YourProfileViewModel therefore
      // each get a separate instance over the shared NotificationDb.
      return new NotificationsRepositoryImpl(notificationMapper(), notificationsDao(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), currentUserHandler(), sharedPreferencesManager());
    }

    private OriginRepositoryImpl originRepositoryImpl() {
      // Takes a new Analytics and CurrentUserHandler each time. Only OriginViewModel uses this
      // repository.
      return new OriginRepositoryImpl(userDao(), userMapper(), new Analytics(), currentUserHandler());
    }

    private SearchBookRepositoryImpl searchBookRepositoryImpl() {
      // Takes a fresh BookMapper, a DAO on the shared BookDatabase, the cached
      // ParseErrorDataHandler, and new handler and preferences objects. SearchBookUseCase,
      // ProfileViewModel and YourProfileViewModel each get their own instance.
      return new SearchBookRepositoryImpl(new BookMapper(), booksDao(), parseErrorDataHandlerProvider.get(), currentUserHandler(), sharedPreferencesManager(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private SignUpRepositoryImpl signUpRepositoryImpl() {
      // Unlike loginRepositoryImpl(), this repository takes no DAO. Its inputs are preferences,
      // the cached ParseErrorDataHandler, a mapper and an installation manager.
      return new SignUpRepositoryImpl(sharedPreferencesManager(), parseErrorDataHandlerProvider.get(), userMapper(), parseInstallationManager());
    }

    private PurchaseRepositoryImpl purchaseRepositoryImpl() {
      return new PurchaseRepositoryImpl(sharedPreferencesManager());
    }

    private BillingManagerImpl billingManagerImpl() {
      // Builds its own PurchaseRepositoryImpl, so each SubscriptionViewModel gets a separate
      // billing manager and purchase repository. Each of those two receives its own
      // SharedPreferencesManager.
      return new BillingManagerImpl(purchaseRepositoryImpl(), new SubscriptionProductMapper(), sharedPreferencesManager());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The id passed to each SwitchingProvider selects the case in its get(); for example, id 0
      // reaches case 0 and builds ParseErrorDataHandler. If a field were paired with the id of
      // another type, the unchecked cast would hand back the wrong object and fail with
      // ClassCastException where it is used.
      this.parseErrorDataHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ParseErrorDataHandler>(singletonCImpl, 0));
      this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonCImpl, 1));
      this.resourceDelegateProvider = DoubleCheck.provider(new SwitchingProvider<ResourceDelegate>(singletonCImpl, 2));
      this.userStateSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UserStateSyncWorker_AssistedFactory>(singletonCImpl, 3));
      // ObmeRoAdsManager is built once, on first use. The BeansRepositoryImpl it receives at that
      // moment stays with it for the component's life.
      this.obmeRoAdsManagerProvider = DoubleCheck.provider(new SwitchingProvider<ObmeRoAdsManager>(singletonCImpl, 4));
      // The databases use DoubleCheck, so concurrent first calls from different threads still
      // produce one instance per database for this root.
      this.provideBookDbProvider = DoubleCheck.provider(new SwitchingProvider<BookDatabase>(singletonCImpl, 5));
      this.provideUserDbProvider = DoubleCheck.provider(new SwitchingProvider<UserDb>(singletonCImpl, 6));
      this.provideBeanDbProvider = DoubleCheck.provider(new SwitchingProvider<BeanDb>(singletonCImpl, 7));
      this.providesNotificationDbProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDb>(singletonCImpl, 8));
    }

    @Override
    public void injectObmeroApplication(ObmeroApplication obmeroApplication) {
      injectObmeroApplication2(obmeroApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set on every call, so no value is contributed for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new ActivityRetainedCBuilder per call. Each component built from it is a
      // separate retained component that shares only this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service gets its own ServiceCImpl through this builder, linked to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Runs fourteen setters, each fed by a fresh call, so the application holds repository and use
     * case objects of its own. ResourceDelegate is the one value passed straight from a cached
     * provider. The first run opens the book, user and bean databases, because
     * bookRepositoryImpl(), userRepositoryImpl() and beansRepositoryImpl() read their providers.
     */
    private ObmeroApplication injectObmeroApplication2(ObmeroApplication instance) {
      ObmeroApplication_MembersInjector.injectBookRepository(instance, bookRepositoryImpl());
      ObmeroApplication_MembersInjector.injectAnalytics(instance, new Analytics());
      ObmeroApplication_MembersInjector.injectUserRepository(instance, userRepositoryImpl());
      ObmeroApplication_MembersInjector.injectBeansRepository(instance, beansRepositoryImpl());
      ObmeroApplication_MembersInjector.injectIoDispatcher(instance, AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      ObmeroApplication_MembersInjector.injectResourceDelegate(instance, resourceDelegateProvider.get());
      ObmeroApplication_MembersInjector.injectCurrentUserHandler(instance, currentUserHandler());
      ObmeroApplication_MembersInjector.injectSharedPrefs(instance, sharedPreferencesManager());
      ObmeroApplication_MembersInjector.injectIsUserSubscribedUseCase(instance, isUserSubscribedUseCase());
      ObmeroApplication_MembersInjector.injectParseInstallationManager(instance, parseInstallationManager());
      ObmeroApplication_MembersInjector.injectSaveBookMarkUseCase(instance, saveBookMarkUseCase());
      ObmeroApplication_MembersInjector.injectDeleteBookMarkUseCase(instance, deleteBookMarkUseCase());
      ObmeroApplication_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManager());
      // The map behind this factory has exactly one key, UserStateSyncWorker's class name.
      ObmeroApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * One class serves all nine root providers. The int id picks which object get() builds, and
     * the surrounding DoubleCheck or SingleCheck does the caching. A bare SwitchingProvider caches
     * nothing, so calling get() on one directly builds a new object each time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // initialize() fixes ids 0 to 8. Any other id throws AssertionError instead of returning
        // null, so a miswired provider fails at first use.
        switch (id) {
          case 0: // com.book.obmero.util.parse.ParseErrorDataHandler 
          // Needs only the context and sharedPreferencesManager(), so building it reads no other
          // cached provider.
          return (T) new ParseErrorDataHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferencesManager());

          case 1: // com.book.obmero.util.NetworkHandler 
          return (T) new NetworkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.book.obmero.util.ResourceDelegate 
          return (T) new ResourceDelegate(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.book.obmero.billing.UserStateSyncWorker_AssistedFactory 
          // The factory holds no worker itself. Each create() call builds a new
          // UserStateSyncWorker from the context and parameters it is given, plus a fresh
          // subscriptionChecker() from the root.
          return (T) new UserStateSyncWorker_AssistedFactory() {
            @Override
            public UserStateSyncWorker create(Context context, WorkerParameters params) {
              return new UserStateSyncWorker(context, params, singletonCImpl.subscriptionChecker());
            }
          };

          case 4: // com.book.obmero.ads.ObmeRoAdsManager 
          // The first get() cascades. beansRepositoryImpl() reads provideBeanDbProvider (id 7) and
          // resourceDelegateProvider (id 2), and through currentUserHandler() it reads ids 0 and
          // 1. If none of these were built yet, this one call builds five cached objects, counting
          // the ads manager.
          return (T) new ObmeRoAdsManager(singletonCImpl.beansRepositoryImpl(), singletonCImpl.sharedPreferencesManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.com.obmero.database.book.BookDatabase 
          // Each database case hands the application context to its DatabaseModule factory. The
          // surrounding DoubleCheck limits this to one run per root.
          return (T) DatabaseModule_ProvideBookDbFactory.provideBookDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.com.obmero.database.user.UserDb 
          return (T) DatabaseModule_ProvideUserDbFactory.provideUserDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.com.obmero.database.beans.BeanDb 
          return (T) DatabaseModule_ProvideBeanDbFactory.provideBeanDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.com.obmero.database.notifications.NotificationDb 
          return (T) DatabaseModule_ProvidesNotificationDbFactory.providesNotificationDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the one required input, a SavedStateHandleHolder, before a retained component can be
   * built. The root reference comes in through the constructor.
   */
  private static final class ActivityRetainedCBuilder implements ObmeroApplication_HiltComponents.ActivityRetainedC.Builder {

    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with NullPointerException, and a holder that was never set is
      // rejected at build() with IllegalStateException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the root and each activity. It hands its own reference to ActivityCImpl and
   * ViewModelCBuilder, so an activity and its view models link to the same retained component.
   */
  private static final class ActivityRetainedCImpl extends ObmeroApplication_HiltComponents.ActivityRetainedC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component. Every get() on one component returns the same lifecycle
     * object, while another retained component gets its own.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Passes activityRetainedCImpl, which its field initializer has already set, so the provider
      // holds a reference to this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the cached provider, so the first call builds the lifecycle object and later
      // calls reuse it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id switching as the root's SwitchingProvider, with only id 0 defined; any
     * other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle module factory takes no arguments, so this case uses neither component
          // reference.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a non-null Service before build(). A null service fails with NullPointerException at
   * the setter, and a missing one fails with IllegalStateException at build().
   */
  private static final class ServiceCBuilder implements ObmeroApplication_HiltComponents.ServiceC.Builder {

    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Declares no injection methods, so the only thing it holds is the link to the root.
   */
  private static final class ServiceCImpl extends ObmeroApplication_HiltComponents.ServiceC {

    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Carries the root and the retained component into each new ActivityCImpl. The Activity is the
   * one input the caller must supply.
   */
  private static final class ActivityCBuilder implements ObmeroApplication_HiltComponents.ActivityC.Builder {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It injects MainActivity, supplies the view model factory pieces, and
   * builds fragment and view components that all point back at this activity's retained component
   * and root.
   */
  private static final class ActivityCImpl extends ObmeroApplication_HiltComponents.ActivityC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    private SharedPreferencesManager sharedPreferencesManager() {
      // Builds the preferences object the same way as the root's method, straight from the
      // application context.
      return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectReaderActivity(ReaderActivity readerActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the view model key set and a fresh
      // ViewModelCBuilder. That builder is bound to this activity's retained component, so view
      // models made through it link to the same retained component and root.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Builds a set of 27 keys, one per view model class that getHiltViewModelMap() lists.
      // ImmutableSet.of keeps only the first of any duplicates, so two classes supplying the same
      // key would shrink the set to 26 rather than fail.
      return ImmutableSet.<String>of(BookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FollowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KycViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OriginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RateBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterTwoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YourProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns another fresh builder on each call. savedStateHandle and viewModelLifecycle must
      // both be set on it before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from here share this activity's component, which lets
      // FragmentCImpl.getHiltInternalFactoryFactory() delegate straight back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A view built from here gets a ViewCImpl linked to this activity. Views built inside a
      // fragment go through FragmentCImpl's builder instead.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Injection order is irrelevant here because every value is built before its setter runs.
     * ObmeRoAdsManager, ResourceDelegate and NetworkHandler are the app-wide cached objects.
     * BeansRepositoryImpl, CurrentUserHandler, Analytics and DeeplinkManager are new objects,
     * distinct from those held by the application and by ObmeRoAdsManager.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPrefs(instance, sharedPreferencesManager());
      MainActivity_MembersInjector.injectObmeRoAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      MainActivity_MembersInjector.injectBeansRepository(instance, singletonCImpl.beansRepositoryImpl());
      MainActivity_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, new Analytics());
      MainActivity_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      MainActivity_MembersInjector.injectDeeplinkManager(instance, new DeeplinkManager());
      // Like the beans repository, this RemoteConfigManager is new and separate from the one the
      // application holds.
      MainActivity_MembersInjector.injectRemoteConfigManager(instance, singletonCImpl.remoteConfigManager());
      MainActivity_MembersInjector.injectCurrentUserHandler(instance, singletonCImpl.currentUserHandler());
      return instance;
    }
  }

  /**
   * Needs a non-null Fragment. It takes the three parent references from ActivityCImpl, so the
   * fragment component links to the right activity, retained component and root.
   */
  private static final class FragmentCBuilder implements ObmeroApplication_HiltComponents.FragmentC.Builder {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. Every private inject method here except injectEpubReaderFragment2
   * starts with a new NavigatorImpl through the BaseFragment or BaseComposeFragment injector, then
   * adds that fragment's own fields from the root.
   */
  private static final class FragmentCImpl extends ObmeroApplication_HiltComponents.FragmentC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    private SharedPreferencesManager sharedPreferencesManager() {
      // Used only by injectDashBoardFragment2 in this component.
      return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @Override
    public void injectEpubReaderFragment(EpubReaderFragment epubReaderFragment) {
      injectEpubReaderFragment2(epubReaderFragment);
    }

    @Override
    public void injectReaderChaptersFragment(ReaderChaptersFragment readerChaptersFragment) {
    }

    @Override
    public void injectOriginFragment(OriginFragment originFragment) {
    }

    @Override
    public void injectCommentBookFragment(CommentBookFragment commentBookFragment) {
    }

    @Override
    public void injectRateBookFragment(RateBookFragment rateBookFragment) {
    }

    @Override
    public void injectBookFragment(BookFragment bookFragment) {
      injectBookFragment2(bookFragment);
    }

    @Override
    public void injectDashBoardFragment(DashBoardFragment dashBoardFragment) {
      injectDashBoardFragment2(dashBoardFragment);
    }

    @Override
    public void injectEarnBeansFragment(EarnBeansFragment earnBeansFragment) {
      injectEarnBeansFragment2(earnBeansFragment);
    }

    @Override
    public void injectEditBookFragment(EditBookFragment editBookFragment) {
      injectEditBookFragment2(editBookFragment);
    }

    @Override
    public void injectFollowFragment(FollowFragment followFragment) {
      injectFollowFragment2(followFragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectOnBoardingFrequencyFragment(
        OnBoardingFrequencyFragment onBoardingFrequencyFragment) {
      injectOnBoardingFrequencyFragment2(onBoardingFrequencyFragment);
    }

    @Override
    public void injectOnBoardingGenresFragment(OnBoardingGenresFragment onBoardingGenresFragment) {
      injectOnBoardingGenresFragment2(onBoardingGenresFragment);
    }

    @Override
    public void injectKycFragment(KycFragment kycFragment) {
      injectKycFragment2(kycFragment);
    }

    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
      injectLandingFragment2(landingFragment);
    }

    @Override
    public void injectRegisterOneFragment(RegisterOneFragment registerOneFragment) {
      injectRegisterOneFragment2(registerOneFragment);
    }

    @Override
    public void injectRegisterTwoFragment(RegisterTwoFragment registerTwoFragment) {
      injectRegisterTwoFragment2(registerTwoFragment);
    }

    @Override
    public void injectUserTypeFragment(UserTypeFragment userTypeFragment) {
      injectUserTypeFragment2(userTypeFragment);
    }

    @Override
    public void injectEditUserProfileFragment(EditUserProfileFragment editUserProfileFragment) {
      injectEditUserProfileFragment2(editUserProfileFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchGenreFragment(SearchGenreFragment searchGenreFragment) {
      injectSearchGenreFragment2(searchGenreFragment);
    }

    @Override
    public void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment) {
      injectVerifyEmailFragment2(verifyEmailFragment);
    }

    @Override
    public void injectWithdrawFundsFragment(WithdrawFundsFragment withdrawFundsFragment) {
      injectWithdrawFundsFragment2(withdrawFundsFragment);
    }

    @Override
    public void injectYourProfileFragment(YourProfileFragment yourProfileFragment) {
      injectYourProfileFragment2(yourProfileFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so every fragment in one activity uses that activity's key set
      // and a builder tied to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A view created inside a fragment gets all four parent references, so it sits below this
      // fragment's component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private EpubReaderFragment injectEpubReaderFragment2(EpubReaderFragment instance) {
      // EpubReaderFragment is the one injected fragment with no navigator setter. It gets the
      // cached ads manager and ResourceDelegate plus a new RemoteConfigManager.
      EpubReaderFragment_MembersInjector.injectObmeRoAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      EpubReaderFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      EpubReaderFragment_MembersInjector.injectRemoteConfigManager(instance, singletonCImpl.remoteConfigManager());
      return instance;
    }

    private BookFragment injectBookFragment2(BookFragment instance) {
      // Each injection builds a new NavigatorImpl, so no two fragments share one.
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      BookFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      BookFragment_MembersInjector.injectAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      return instance;
    }

    private DashBoardFragment injectDashBoardFragment2(DashBoardFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      // DashBoardFragment is the only fragment given a SharedPreferencesManager, built by this
      // component's own helper.
      DashBoardFragment_MembersInjector.injectSharedPrefs(instance, sharedPreferencesManager());
      DashBoardFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      return instance;
    }

    private EarnBeansFragment injectEarnBeansFragment2(EarnBeansFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      EarnBeansFragment_MembersInjector.injectObmeRoAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      EarnBeansFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      // A new offer wall manager is built each time the fragment is injected, unlike the ads
      // manager above, which comes from the cached provider.
      EarnBeansFragment_MembersInjector.injectTapJoyOfferWallManager(instance, singletonCImpl.tapJoyOfferWallManagerImpl());
      return instance;
    }

    private EditBookFragment injectEditBookFragment2(EditBookFragment instance) {
      // These fragments take only a navigator. EditBook, Follow, Library, Login, Notifications,
      // EditUserProfile, Search, VerifyEmail and WithdrawFunds go through the compose base
      // injector; OnBoardingFrequency, Kyc, Landing, RegisterOne, RegisterTwo and UserType go
      // through BaseFragment's.
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private FollowFragment injectFollowFragment2(FollowFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private OnBoardingFrequencyFragment injectOnBoardingFrequencyFragment2(
        OnBoardingFrequencyFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private OnBoardingGenresFragment injectOnBoardingGenresFragment2(
        OnBoardingGenresFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      // OnBoardingGenresFragment and SearchGenreFragment add only the cached ResourceDelegate
      // after the navigator.
      OnBoardingGenresFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      return instance;
    }

    private KycFragment injectKycFragment2(KycFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private LandingFragment injectLandingFragment2(LandingFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private RegisterOneFragment injectRegisterOneFragment2(RegisterOneFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private RegisterTwoFragment injectRegisterTwoFragment2(RegisterTwoFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private UserTypeFragment injectUserTypeFragment2(UserTypeFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private EditUserProfileFragment injectEditUserProfileFragment2(EditUserProfileFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      // Same ObmeRoAdsManager instance as MainActivity and the other fragments, because it comes
      // from the root's cached provider.
      ProfileFragment_MembersInjector.injectObmeRoAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      ProfileFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private SearchGenreFragment injectSearchGenreFragment2(SearchGenreFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      SearchGenreFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment2(VerifyEmailFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private WithdrawFundsFragment injectWithdrawFundsFragment2(WithdrawFundsFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      return instance;
    }

    private YourProfileFragment injectYourProfileFragment2(YourProfileFragment instance) {
      BaseComposeFragment_MembersInjector.injectNavigator(instance, new NavigatorImpl());
      // YourProfileFragment takes the same two cached objects as ProfileFragment, so both hold the
      // same ads manager and ResourceDelegate.
      YourProfileFragment_MembersInjector.injectObmeRoAdsManager(instance, singletonCImpl.obmeRoAdsManagerProvider.get());
      YourProfileFragment_MembersInjector.injectResourceDelegate(instance, singletonCImpl.resourceDelegateProvider.get());
      return instance;
    }
  }

  /**
   * Needs a non-null View. It links the new component to the fragment, activity, retained and root
   * components it was created under.
   */
  private static final class ViewWithFragmentCBuilder implements ObmeroApplication_HiltComponents.ViewWithFragmentC.Builder {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds only parent links. It declares no injection methods, so building one sets nothing on the
   * view.
   */
  private static final class ViewWithFragmentCImpl extends ObmeroApplication_HiltComponents.ViewWithFragmentC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Works like the fragment-view builder but has no fragment link, for views built from an
   * activity component.
   */
  private static final class ViewCBuilder implements ObmeroApplication_HiltComponents.ViewC.Builder {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds parent links only, like ViewWithFragmentCImpl, and declares no injection methods.
   */
  private static final class ViewCImpl extends ObmeroApplication_HiltComponents.ViewC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Both inputs are required. build() checks savedStateHandle first and then viewModelLifecycle,
   * so a builder missing both reports the SavedStateHandle error.
   */
  private static final class ViewModelCBuilder implements ObmeroApplication_HiltComponents.ViewModelC.Builder {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ObmeroApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Built per ViewModelCBuilder.build() call. It owns 27 providers and the use case helpers, and
   * reaches repositories through the root. None of the 27 providers is cached, so each get()
   * builds a new view model.
   */
  private static final class ViewModelCImpl extends ObmeroApplication_HiltComponents.ViewModelC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 27 provider fields is a bare SwitchingProvider with its own id. They are set in
     * initialize() and read only through getHiltViewModelMap().
     */
    private Provider<BookViewModel> bookViewModelProvider;

    private Provider<CommentBookViewModel> commentBookViewModelProvider;

    private Provider<DashBoardViewModel> dashBoardViewModelProvider;

    private Provider<EarnBeansViewModel> earnBeansViewModelProvider;

    private Provider<EditBookViewModel> editBookViewModelProvider;

    private Provider<EditUserProfileViewModel> editUserProfileViewModelProvider;

    private Provider<FollowViewModel> followViewModelProvider;

    private Provider<KycViewModel> kycViewModelProvider;

    private Provider<LandingViewModel> landingViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OnBoardingFrequencyViewModel> onBoardingFrequencyViewModelProvider;

    private Provider<OnBoardingGenresViewModel> onBoardingGenresViewModelProvider;

    private Provider<OriginViewModel> originViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RateBookViewModel> rateBookViewModelProvider;

    private Provider<RegisterOneViewModel> registerOneViewModelProvider;

    private Provider<RegisterTwoViewModel> registerTwoViewModelProvider;

    private Provider<SearchGenreViewModel> searchGenreViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<UserTypeViewModel> userTypeViewModelProvider;

    private Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;

    private Provider<WithdrawFundsViewModel> withdrawFundsViewModelProvider;

    private Provider<YourProfileViewModel> yourProfileViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // The root and retained links are stored first, because initialize() copies them into every
      // SwitchingProvider for later get() calls.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private IsEmailVerifiedRepository isEmailVerifiedRepository() {
      // The email verification repository is the one repository built at this level. It pairs a
      // new CurrentUserHandler with the IO dispatcher.
      return new IsEmailVerifiedRepository(singletonCImpl.currentUserHandler(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private IsEmailVerifiedUseCase isEmailVerifiedUseCase() {
      return new IsEmailVerifiedUseCase(isEmailVerifiedRepository());
    }

    private GetBookMarksUseCase getBookMarksUseCase() {
      // The use cases here wrap a fresh repository from the root on each call. The repository
      // behind getBookMarksUseCase is therefore separate from those inside the root's save and
      // delete bookmark use cases.
      return new GetBookMarksUseCase(singletonCImpl.bookMarkRepositoryImpl());
    }

    private GetBookLikesUseCase getBookLikesUseCase() {
      return new GetBookLikesUseCase(singletonCImpl.bookLikeRepositoryImpl());
    }

    private SaveBookLikeUseCase saveBookLikeUseCase() {
      return new SaveBookLikeUseCase(singletonCImpl.bookLikeRepositoryImpl());
    }

    private DeleteBookLikeUseCase deleteBookLikeUseCase() {
      return new DeleteBookLikeUseCase(singletonCImpl.bookLikeRepositoryImpl());
    }

    private LogBookOpenUseCase logBookOpenUseCase() {
      // LogBookOpenRepository takes no arguments, so each use case comes with a new one.
      return new LogBookOpenUseCase(new LogBookOpenRepository());
    }

    private SharedPreferencesManager sharedPreferencesManager() {
      // Used by DashBoardViewModel and YourProfileViewModel. Other view models get preferences
      // only inside the objects built for them.
      return AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private FollowUserUseCase followUserUseCase() {
      // Builds a new FollowUserRepositoryImpl each time, so FollowViewModel and ProfileViewModel
      // never share one.
      return new FollowUserUseCase(singletonCImpl.followUserRepositoryImpl());
    }

    private LogInUseCase logInUseCase() {
      return new LogInUseCase(singletonCImpl.loginRepositoryImpl());
    }

    private SignUpUseCase signUpUseCase() {
      return new SignUpUseCase(singletonCImpl.signUpRepositoryImpl());
    }

    private SearchBookUseCase searchBookUseCase() {
      // SearchViewModel and SearchGenreViewModel each get their own use case and search repository
      // from this method.
      return new SearchBookUseCase(singletonCImpl.searchBookRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.bookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.commentBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dashBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.earnBeansViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.editBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.editUserProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.followViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.kycViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.landingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.onBoardingFrequencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.onBoardingGenresViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.originViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.rateBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.registerOneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.registerTwoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.searchGenreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.userTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.verifyEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.withdrawFundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.yourProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model class name to its provider. builderWithExpectedSize(27) only
      // pre-sizes the builder; build() throws IllegalArgumentException if two put calls share a
      // key. A class name missing from this map has no provider here.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(27).put("com.book.obmero.presentation.book.BookViewModel", ((Provider) bookViewModelProvider)).put("com.book.obmero.readium.epub.commentbook.CommentBookViewModel", ((Provider) commentBookViewModelProvider)).put("com.book.obmero.presentation.dashboard.DashBoardViewModel", ((Provider) dashBoardViewModelProvider)).put("com.book.obmero.presentation.earnbeans.EarnBeansViewModel", ((Provider) earnBeansViewModelProvider)).put("com.book.obmero.presentation.editbook.EditBookViewModel", ((Provider) editBookViewModelProvider)).put("com.book.obmero.presentation.profile.EditUserProfileViewModel", ((Provider) editUserProfileViewModelProvider)).put("com.book.obmero.presentation.follow.FollowViewModel", ((Provider) followViewModelProvider)).put("com.book.obmero.presentation.onboarding.kyc.KycViewModel", ((Provider) kycViewModelProvider)).put("com.book.obmero.presentation.onboarding.land.LandingViewModel", ((Provider) landingViewModelProvider)).put("com.book.obmero.presentation.library.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("com.book.obmero.presentation.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.book.obmero.presentation.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.book.obmero.presentation.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel", ((Provider) onBoardingFrequencyViewModelProvider)).put("com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel", ((Provider) onBoardingGenresViewModelProvider)).put("com.book.obmero.presentation.origin.OriginViewModel", ((Provider) originViewModelProvider)).put("com.book.obmero.presentation.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.book.obmero.readium.epub.ratebook.RateBookViewModel", ((Provider) rateBookViewModelProvider)).put("com.book.obmero.presentation.onboarding.register.RegisterOneViewModel", ((Provider) registerOneViewModelProvider)).put("com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel", ((Provider) registerTwoViewModelProvider)).put("com.book.obmero.presentation.searchgenre.SearchGenreViewModel", ((Provider) searchGenreViewModelProvider)).put("com.book.obmero.presentation.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.book.obmero.presentation.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel", ((Provider) userTypeViewModelProvider)).put("com.book.obmero.presentation.verifyemail.VerifyEmailViewModel", ((Provider) verifyEmailViewModelProvider)).put("com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel", ((Provider) withdrawFundsViewModelProvider)).put("com.book.obmero.presentation.yourprofile.YourProfileViewModel", ((Provider) yourProfileViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty on every call, so no view model here is created through an assisted factory and all
      // creation goes through the map above.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Switches on ids 0 to 26. Dependencies are fetched on every get(), so two calls with the same
     * id give two view models with separate repositories, sharing only the cached root objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.book.obmero.presentation.book.BookViewModel 
          // Takes sixteen arguments. The bookmark use cases for save, delete and get each carry
          // their own BookMarkRepositoryImpl, and the three like use cases carry three separate
          // BookLikeRepositoryImpl objects. Among its inputs, ResourceDelegate, NetworkHandler,
          // ParseErrorDataHandler and the databases are shared with other components.
          return (T) new BookViewModel(singletonCImpl.userRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceDelegateProvider.get(), singletonCImpl.bookRepositoryImpl(), singletonCImpl.beansRepositoryImpl(), singletonCImpl.networkHandlerProvider.get(), viewModelCImpl.isEmailVerifiedUseCase(), singletonCImpl.saveBookMarkUseCase(), singletonCImpl.deleteBookMarkUseCase(), viewModelCImpl.getBookMarksUseCase(), viewModelCImpl.getBookLikesUseCase(), viewModelCImpl.saveBookLikeUseCase(), viewModelCImpl.deleteBookLikeUseCase(), singletonCImpl.isUserSubscribedUseCase(), viewModelCImpl.logBookOpenUseCase());

          case 1: // com.book.obmero.readium.epub.commentbook.CommentBookViewModel 
          // CommentBookViewModel, and RateBookViewModel at case 17, also receive the module's
          // process coroutine scope next to the IO dispatcher.
          return (T) new CommentBookViewModel(singletonCImpl.userCommentsRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), AppModule_ProvideProcessCoroutineScopeFactory.provideProcessCoroutineScope());

          case 2: // com.book.obmero.presentation.dashboard.DashBoardViewModel 
          return (T) new DashBoardViewModel(singletonCImpl.bookRepositoryImpl(), singletonCImpl.userRepositoryImpl(), singletonCImpl.resourceDelegateProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelCImpl.sharedPreferencesManager(), new DashBoardBookMapper());

          case 3: // com.book.obmero.presentation.earnbeans.EarnBeansViewModel 
          // EarnBeansViewModel, and KycViewModel and LandingViewModel at cases 7 and 8, take no
          // arguments, so these cases read nothing from the root.
          return (T) new EarnBeansViewModel();

          case 4: // com.book.obmero.presentation.editbook.EditBookViewModel 
          return (T) new EditBookViewModel(singletonCImpl.editBookRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.resourceDelegateProvider.get());

          case 5: // com.book.obmero.presentation.profile.EditUserProfileViewModel 
          return (T) new EditUserProfileViewModel(singletonCImpl.userRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 6: // com.book.obmero.presentation.follow.FollowViewModel 
          return (T) new FollowViewModel(singletonCImpl.userRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.resourceDelegateProvider.get(), viewModelCImpl.followUserUseCase(), singletonCImpl.currentUserHandler());

          case 7: // com.book.obmero.presentation.onboarding.kyc.KycViewModel 
          return (T) new KycViewModel();

          case 8: // com.book.obmero.presentation.onboarding.land.LandingViewModel 
          return (T) new LandingViewModel();

          case 9: // com.book.obmero.presentation.library.LibraryViewModel 
          // LibraryViewModel is the only view model here given the default dispatcher instead of
          // the IO dispatcher.
          return (T) new LibraryViewModel(singletonCImpl.bookRepositoryImpl(), singletonCImpl.userRepositoryImpl(), AppModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 10: // com.book.obmero.presentation.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.userRepositoryImpl(), singletonCImpl.resourceDelegateProvider.get(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.beansRepositoryImpl(), viewModelCImpl.logInUseCase());

          case 11: // com.book.obmero.presentation.main.MainViewModel 
          // Shares the cached NetworkHandler with MainActivity. Its beans repository,
          // notifications repository and CurrentUserHandler are new and separate from the
          // activity's.
          return (T) new MainViewModel(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.beansRepositoryImpl(), singletonCImpl.userRepositoryImpl(), singletonCImpl.networkHandlerProvider.get(), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.isUserSubscribedUseCase(), singletonCImpl.currentUserHandler());

          case 12: // com.book.obmero.presentation.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.notificationsRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 13: // com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel 
          return (T) new OnBoardingFrequencyViewModel(singletonCImpl.resourceDelegateProvider.get(), singletonCImpl.userRepositoryImpl(), singletonCImpl.beansRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 14: // com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel 
          return (T) new OnBoardingGenresViewModel(singletonCImpl.resourceDelegateProvider.get());

          case 15: // com.book.obmero.presentation.origin.OriginViewModel 
          // The only input reaches the cached UserDb through originRepositoryImpl().
          return (T) new OriginViewModel(singletonCImpl.originRepositoryImpl());

          case 16: // com.book.obmero.presentation.profile.ProfileViewModel 
          // Takes eight arguments. It shares the cached ResourceDelegate and NetworkHandler, and
          // its follow use case brings a separate UserRepositoryImpl beside the one passed first.
          return (T) new ProfileViewModel(singletonCImpl.userRepositoryImpl(), singletonCImpl.searchBookRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.beansRepositoryImpl(), singletonCImpl.resourceDelegateProvider.get(), viewModelCImpl.followUserUseCase(), singletonCImpl.currentUserHandler(), singletonCImpl.networkHandlerProvider.get());

          case 17: // com.book.obmero.readium.epub.ratebook.RateBookViewModel 
          return (T) new RateBookViewModel(singletonCImpl.bookRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), AppModule_ProvideProcessCoroutineScopeFactory.provideProcessCoroutineScope());

          case 18: // com.book.obmero.presentation.onboarding.register.RegisterOneViewModel 
          return (T) new RegisterOneViewModel(singletonCImpl.resourceDelegateProvider.get(), singletonCImpl.userRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.beansRepositoryImpl(), viewModelCImpl.signUpUseCase());

          case 19: // com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel 
          return (T) new RegisterTwoViewModel(singletonCImpl.resourceDelegateProvider.get());

          case 20: // com.book.obmero.presentation.searchgenre.SearchGenreViewModel 
          return (T) new SearchGenreViewModel(singletonCImpl.bookRepositoryImpl(), viewModelCImpl.searchBookUseCase(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 21: // com.book.obmero.presentation.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.bookRepositoryImpl(), viewModelCImpl.searchBookUseCase(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 22: // com.book.obmero.presentation.subscription.SubscriptionViewModel 
          // The whole dependency chain is new per view model: billing manager, purchase
          // repository, product mapper and their preferences objects.
          return (T) new SubscriptionViewModel(singletonCImpl.billingManagerImpl());

          case 23: // com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel 
          return (T) new UserTypeViewModel(singletonCImpl.resourceDelegateProvider.get());

          case 24: // com.book.obmero.presentation.verifyemail.VerifyEmailViewModel 
          // Needs only a CurrentUserHandler, which in turn reads the cached ParseErrorDataHandler
          // and NetworkHandler.
          return (T) new VerifyEmailViewModel(singletonCImpl.currentUserHandler());

          case 25: // com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel 
          return (T) new WithdrawFundsViewModel(singletonCImpl.beansRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.resourceDelegateProvider.get());

          case 26: // com.book.obmero.presentation.yourprofile.YourProfileViewModel 
          // Takes eleven arguments, the most of any view model here apart from BookViewModel.
          // LogDeletedUserRepository is built with no arguments, new for each view model.
          return (T) new YourProfileViewModel(singletonCImpl.userRepositoryImpl(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.beansRepositoryImpl(), singletonCImpl.bookRepositoryImpl(), singletonCImpl.searchBookRepositoryImpl(), singletonCImpl.resourceDelegateProvider.get(), viewModelCImpl.sharedPreferencesManager(), singletonCImpl.notificationsRepositoryImpl(), new LogDeletedUserRepository(), singletonCImpl.isUserSubscribedUseCase(), singletonCImpl.networkHandlerProvider.get());

          // Reached only for an id outside 0 to 26, and initialize() assigns none.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
