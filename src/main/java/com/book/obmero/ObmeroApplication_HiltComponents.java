/*
 * Declares the application's Dagger dependency graph: one root component and a tree of
 * subcomponents, each nested as a static member of a holder class. SingletonC is the root and
 * registers ActivityRetainedC and ServiceC as children through builder modules. ActivityRetainedC
 * registers ActivityC and ViewModelC, ActivityC registers FragmentC and ViewC, and FragmentC
 * registers ViewWithFragmentC. Each builder module binds a child's own Builder to the matching
 * Hilt builder interface, and the parent exposes an entry point through which Hilt's component
 * managers fetch that builder at runtime. A child sees its ancestors' bindings plus its own
 * modules', so where a module is installed decides which Android objects can receive its bindings.
 */
package com.book.obmero;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.book.obmero.billing.UserStateSyncWorker_HiltModule;
import com.book.obmero.di.AppBindingModule;
import com.book.obmero.di.AppModule;
import com.book.obmero.di.DataModule;
import com.book.obmero.di.DatabaseModule;
import com.book.obmero.presentation.book.BookFragment_GeneratedInjector;
import com.book.obmero.presentation.book.BookViewModel_HiltModules;
import com.book.obmero.presentation.dashboard.DashBoardFragment_GeneratedInjector;
import com.book.obmero.presentation.dashboard.DashBoardViewModel_HiltModules;
import com.book.obmero.presentation.earnbeans.EarnBeansFragment_GeneratedInjector;
import com.book.obmero.presentation.earnbeans.EarnBeansViewModel_HiltModules;
import com.book.obmero.presentation.editbook.EditBookFragment_GeneratedInjector;
import com.book.obmero.presentation.editbook.EditBookViewModel_HiltModules;
import com.book.obmero.presentation.follow.FollowFragment_GeneratedInjector;
import com.book.obmero.presentation.follow.FollowViewModel_HiltModules;
import com.book.obmero.presentation.library.LibraryFragment_GeneratedInjector;
import com.book.obmero.presentation.library.LibraryViewModel_HiltModules;
import com.book.obmero.presentation.login.LoginFragment_GeneratedInjector;
import com.book.obmero.presentation.login.LoginViewModel_HiltModules;
import com.book.obmero.presentation.main.MainActivity_GeneratedInjector;
import com.book.obmero.presentation.main.MainViewModel_HiltModules;
import com.book.obmero.presentation.notifications.NotificationsFragment_GeneratedInjector;
import com.book.obmero.presentation.notifications.NotificationsViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.kyc.KycFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.kyc.KycViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.land.LandingFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.land.LandingViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.register.RegisterOneFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.register.RegisterOneViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.register.RegisterTwoFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel_HiltModules;
import com.book.obmero.presentation.onboarding.usertype.UserTypeFragment_GeneratedInjector;
import com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel_HiltModules;
import com.book.obmero.presentation.origin.OriginFragment_GeneratedInjector;
import com.book.obmero.presentation.origin.OriginViewModel_HiltModules;
import com.book.obmero.presentation.profile.EditUserProfileFragment_GeneratedInjector;
import com.book.obmero.presentation.profile.EditUserProfileViewModel_HiltModules;
import com.book.obmero.presentation.profile.ProfileFragment_GeneratedInjector;
import com.book.obmero.presentation.profile.ProfileViewModel_HiltModules;
import com.book.obmero.presentation.search.SearchFragment_GeneratedInjector;
import com.book.obmero.presentation.search.SearchViewModel_HiltModules;
import com.book.obmero.presentation.searchgenre.SearchGenreFragment_GeneratedInjector;
import com.book.obmero.presentation.searchgenre.SearchGenreViewModel_HiltModules;
import com.book.obmero.presentation.subscription.SubscriptionActivity_GeneratedInjector;
import com.book.obmero.presentation.subscription.SubscriptionViewModel_HiltModules;
import com.book.obmero.presentation.verifyemail.VerifyEmailFragment_GeneratedInjector;
import com.book.obmero.presentation.verifyemail.VerifyEmailViewModel_HiltModules;
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsFragment_GeneratedInjector;
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel_HiltModules;
import com.book.obmero.presentation.yourprofile.YourProfileFragment_GeneratedInjector;
import com.book.obmero.presentation.yourprofile.YourProfileViewModel_HiltModules;
import com.book.obmero.readium.epub.commentbook.CommentBookFragment_GeneratedInjector;
import com.book.obmero.readium.epub.commentbook.CommentBookViewModel_HiltModules;
import com.book.obmero.readium.epub.ratebook.RateBookFragment_GeneratedInjector;
import com.book.obmero.readium.epub.ratebook.RateBookViewModel_HiltModules;
import com.book.obmero.readium.reader.EpubReaderFragment_GeneratedInjector;
import com.book.obmero.readium.reader.ReaderActivity_GeneratedInjector;
import com.book.obmero.readium.reader.ReaderChaptersFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder only: the nested types' annotations carry all the meaning, and Dagger reads them to build
 * the graph.
 */
public final class ObmeroApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; the nested abstract classes are implemented by
   * Dagger, not by callers.
   */
  private ObmeroApplication_HiltComponents() {
  }

  /**
   * Retained component, shared by an activity's activity-level and view-model graphs. Every view
   * model's KeyModule is installed here, while its BindsModule goes in ViewModelC; each name in
   * this list has a partner there, and a new view model needs both. The builder modules make
   * ActivityC and ViewModelC children of this component. The implemented entry points let Hilt's
   * managers pull the activity builder and the retained lifecycle from it.
   */
  @Subcomponent(
      modules = {
          BookViewModel_HiltModules.KeyModule.class,
          CommentBookViewModel_HiltModules.KeyModule.class,
          DashBoardViewModel_HiltModules.KeyModule.class,
          EarnBeansViewModel_HiltModules.KeyModule.class,
          EditBookViewModel_HiltModules.KeyModule.class,
          EditUserProfileViewModel_HiltModules.KeyModule.class,
          FollowViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          KycViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OnBoardingFrequencyViewModel_HiltModules.KeyModule.class,
          OnBoardingGenresViewModel_HiltModules.KeyModule.class,
          OriginViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RateBookViewModel_HiltModules.KeyModule.class,
          RegisterOneViewModel_HiltModules.KeyModule.class,
          RegisterTwoViewModel_HiltModules.KeyModule.class,
          SearchGenreViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          UserTypeViewModel_HiltModules.KeyModule.class,
          VerifyEmailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          WithdrawFundsViewModel_HiltModules.KeyModule.class,
          YourProfileViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder. The
    // root hands it out through its entry point, so the Builder and that binding must stay in
    // step.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component. Through the *_GeneratedInjector interfaces it can inject
   * MainActivity, SubscriptionActivity and ReaderActivity; an activity missing from this list has
   * no injection method here. It installs the default view-model factory module, and its builder
   * modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          AppModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, SubscriptionActivity_GeneratedInjector, ReaderActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentCBuilderModule and ViewCBuilderModule reach this Builder only through
    // ActivityCBuilderModule, which binds it to ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC, so fragments also see activity, retained and
   * singleton bindings. Each fragment to be injected needs its injector interface in this
   * implements list. EpubReaderFragment and ReaderChaptersFragment have injectors but no
   * view-model modules in this class. The ViewWithFragment entry point and builder module make
   * ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = {
          AppModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BookFragment_GeneratedInjector, DashBoardFragment_GeneratedInjector, EarnBeansFragment_GeneratedInjector, EditBookFragment_GeneratedInjector, FollowFragment_GeneratedInjector, LibraryFragment_GeneratedInjector, LoginFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector, OnBoardingFrequencyFragment_GeneratedInjector, OnBoardingGenresFragment_GeneratedInjector, KycFragment_GeneratedInjector, LandingFragment_GeneratedInjector, RegisterOneFragment_GeneratedInjector, RegisterTwoFragment_GeneratedInjector, UserTypeFragment_GeneratedInjector, OriginFragment_GeneratedInjector, EditUserProfileFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SearchGenreFragment_GeneratedInjector, VerifyEmailFragment_GeneratedInjector, WithdrawFundsFragment_GeneratedInjector, YourProfileFragment_GeneratedInjector, CommentBookFragment_GeneratedInjector, RateBookFragment_GeneratedInjector, EpubReaderFragment_GeneratedInjector, ReaderChaptersFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentComponentManager obtains this Builder through FragmentComponentBuilderEntryPoint on
    // ActivityC, as the generic FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so a view attached to an activity gets only the bindings of ActivityC and
   * its ancestors. It has no children.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC, which returns it as
     * ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, but its parent is FragmentC, so views created within a fragment also see
   * fragment-level bindings. It installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Exposed by FragmentC's ViewWithFragmentComponentBuilderEntryPoint through
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View-model component. It is a child of ActivityRetainedC, not ActivityC, so view models can
   * use retained and singleton bindings but not activity or fragment ones. The BindsModules place
   * each view model into the provider map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. A view model whose BindsModule is missing here while its
   * KeyModule is present in ActivityRetainedC has no provider in that map.
   */
  @Subcomponent(
      modules = {
          BookViewModel_HiltModules.BindsModule.class,
          CommentBookViewModel_HiltModules.BindsModule.class,
          DashBoardViewModel_HiltModules.BindsModule.class,
          EarnBeansViewModel_HiltModules.BindsModule.class,
          EditBookViewModel_HiltModules.BindsModule.class,
          EditUserProfileViewModel_HiltModules.BindsModule.class,
          FollowViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KycViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OnBoardingFrequencyViewModel_HiltModules.BindsModule.class,
          OnBoardingGenresViewModel_HiltModules.BindsModule.class,
          OriginViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RateBookViewModel_HiltModules.BindsModule.class,
          RegisterOneViewModel_HiltModules.BindsModule.class,
          RegisterTwoViewModel_HiltModules.BindsModule.class,
          SearchGenreViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          UserTypeViewModel_HiltModules.BindsModule.class,
          VerifyEmailViewModel_HiltModules.BindsModule.class,
          WithdrawFundsViewModel_HiltModules.BindsModule.class,
          YourProfileViewModel_HiltModules.BindsModule.class,
          AppModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of the root with no modules. It implements no injector
   * interface, so services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager fetches this Builder through the entry point on SingletonC, typed as
     * ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          UserStateSyncWorker_HiltModule.class,
          AppBindingModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements ObmeroApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Naming ActivityRetainedC under subcomponents is what makes it a child of any component
   * installing this module; only SingletonC installs it.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, so ActivityC sits one level below the retained component
   * and two below the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks the retained component for ActivityComponentBuilder through
     * ActivityComponentBuilderEntryPoint, and this binding answers that request.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, which places FragmentC under the activity component rather than the
   * retained one.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentManager's request for FragmentComponentBuilder through the entry
     * point implemented by ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views hang off the activity component and never see fragment
   * bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentManager create ViewC from ActivityC through the generic
     * ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC alone, which is why views created within a fragment get the fragment's
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Answers the ViewWithFragmentComponentBuilderEntryPoint on FragmentC with
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC; this placement is what keeps view models free
   * of activity-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory creates ViewModelC through this generic builder binding and then reads
     * the view-model providers from it.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by SingletonC, making services direct children of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Matches the ServiceComponentBuilderEntryPoint on SingletonC; removing one side leaves
     * ServiceComponentManager without a builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
