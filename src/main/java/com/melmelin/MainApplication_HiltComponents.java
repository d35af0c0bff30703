/*
 * Declares the application's dependency graph as Dagger components nested by lifetime. SingletonC
 * is the root, ActivityRetainedC and ServiceC hang from it, ActivityC and ViewModelC hang from
 * ActivityRetainedC, FragmentC and ViewC from ActivityC, and ViewWithFragmentC from FragmentC.
 * Each parent-child link is made by a small builder module that the parent installs: its
 * subcomponents attribute lets the parent create the child, and its @Binds method exposes the
 * child's Builder under the Hilt builder type that the library's component managers ask for. A
 * child can only be built from a live parent instance, and it sees every binding of its ancestors.
 * Each component also implements injector interfaces for the Android classes it serves, plus
 * entry-point interfaces the Hilt runtime uses to reach builders and factories.
 */
package com.melmelin;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import com.melmelin.common.analytics.firebase.FirebaseMessagingService_GeneratedInjector;
import com.melmelin.di.FragmentEntryPoint;
import com.melmelin.di.TestAppModule;
import com.melmelin.di.application.ApplicationModule;
import com.melmelin.di.application.DatabaseModule;
import com.melmelin.di.application.DispatchersModule;
import com.melmelin.di.application.RepositoryModule;
import com.melmelin.di.application.WorkerModule;
import com.melmelin.feature.activity.ActivityFragment_GeneratedInjector;
import com.melmelin.feature.activity.ActivityViewModel_HiltModules;
import com.melmelin.feature.activity.filters.ActivityFiltersFragment_GeneratedInjector;
import com.melmelin.feature.activity.filters.ActivityFiltersViewModel_HiltModules;
import com.melmelin.feature.activity.lastmonth.LastMonthFragment_GeneratedInjector;
import com.melmelin.feature.activity.lastmonth.LastMonthViewModel_HiltModules;
import com.melmelin.feature.beanprofiles.ChildFragment_GeneratedInjector;
import com.melmelin.feature.beanprofiles.ChildViewModel_HiltModules;
import com.melmelin.feature.beanprofiles.PetFragment_GeneratedInjector;
import com.melmelin.feature.beanprofiles.PetViewModel_HiltModules;
import com.melmelin.feature.choosemedia.ChooseMediaFragment_GeneratedInjector;
import com.melmelin.feature.choosemedia.ChooseMediaViewModel_HiltModules;
import com.melmelin.feature.daymoment.DayMomentViewFragment_GeneratedInjector;
import com.melmelin.feature.daymoment.DayMomentViewModel_HiltModules;
import com.melmelin.feature.daymoment.date.DayMomentDateFragment_GeneratedInjector;
import com.melmelin.feature.daymoment.date.DayMomentDateViewModel_HiltModules;
import com.melmelin.feature.daymoment.single.DayMomentSingleFragment_GeneratedInjector;
import com.melmelin.feature.daymoment.single.DayMomentSingleViewModel_HiltModules;
import com.melmelin.feature.daymoment.sort.SortMomentFragment_GeneratedInjector;
import com.melmelin.feature.daymoment.sort.SortMomentViewModel_HiltModules;
import com.melmelin.feature.daymoment.user.DayMomentUserFragment_GeneratedInjector;
import com.melmelin.feature.daymoment.user.DayMomentUserViewModel_HiltModules;
import com.melmelin.feature.editmoment.EditMomentFragment_GeneratedInjector;
import com.melmelin.feature.editmoment.EditMomentViewModel_HiltModules;
import com.melmelin.feature.familyandfriends.FamFriendsFragment_GeneratedInjector;
import com.melmelin.feature.familyandfriends.FamFriendsViewModel_HiltModules;
import com.melmelin.feature.familyandfriends.followerdetails.FollowerDetailsFragment_GeneratedInjector;
import com.melmelin.feature.familyandfriends.followerdetails.FollowerDetailsViewModel_HiltModules;
import com.melmelin.feature.familyandfriends.invitecontacts.InviteContactsFragment_GeneratedInjector;
import com.melmelin.feature.familyandfriends.invitecontacts.InviteContactsViewModel_HiltModules;
import com.melmelin.feature.familyandfriends.invitemanually.InviteManuallyFragment_GeneratedInjector;
import com.melmelin.feature.familyandfriends.invitemanually.InviteManuallyViewModel_HiltModules;
import com.melmelin.feature.feed.ui.FeedFragment_GeneratedInjector;
import com.melmelin.feature.feed.ui.FeedOptionMenuFragment_GeneratedInjector;
import com.melmelin.feature.feed.ui.FeedOptionViewModel_HiltModules;
import com.melmelin.feature.feed.ui.FeedViewModel_HiltModules;
import com.melmelin.feature.gifting.GiftCardFragment_GeneratedInjector;
import com.melmelin.feature.gifting.GiftCardViewModel_HiltModules;
import com.melmelin.feature.gifting.RedeemGiftFragment_GeneratedInjector;
import com.melmelin.feature.gifting.RedeemGiftViewModel_HiltModules;
import com.melmelin.feature.gifting.SuccessGiftingFragment_GeneratedInjector;
import com.melmelin.feature.imageviewer.ImageViewerActivity_GeneratedInjector;
import com.melmelin.feature.imageviewer.ImageViewerViewModel_HiltModules;
import com.melmelin.feature.limits.LimitBottomSheetFragment_GeneratedInjector;
import com.melmelin.feature.limits.LimitViewModel_HiltModules;
import com.melmelin.feature.managesubscription.ManageSubscriptionFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.ManageSubscriptionViewModel_HiltModules;
import com.melmelin.feature.managesubscription.managesubscriber.ManageSubConfirmationFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.managesubscriber.ManageSubscriberFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.managesubscriber.ManageSubscriberViewModel_HiltModules;
import com.melmelin.feature.managesubscription.seatcommunication.LostSeatFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.seatcommunication.ReceivedSeatFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.seatcommunication.SeatChangeViewModel_HiltModules;
import com.melmelin.feature.managesubscription.seatcommunication.ShareSeatFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.seatcommunication.ShareSeatViewModel_HiltModules;
import com.melmelin.feature.managesubscription.sharesubscription.ShareSubscriptionFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.sharesubscription.ShareSubscriptionViewModel_HiltModules;
import com.melmelin.feature.managesubscription.subscriptionbenefits.SubscriptionBenefitsFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.subscriptionbenefits.SubscriptionBenefitsViewModel_HiltModules;
import com.melmelin.feature.managesubscription.subscriptionshared.SubscriptionSharedFragment_GeneratedInjector;
import com.melmelin.feature.managesubscription.subscriptionshared.SubscriptionSharedViewModel_HiltModules;
import com.melmelin.feature.memory.MemoryFragment_GeneratedInjector;
import com.melmelin.feature.memory.MemoryViewModel_HiltModules;
import com.melmelin.feature.memory.album.AlbumFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.AlbumViewModel_HiltModules;
import com.melmelin.feature.memory.album.add.AddNewAlbumFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.add.AddNewAlbumViewModel_HiltModules;
import com.melmelin.feature.memory.album.details.AlbumDetailsFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.details.AlbumDetailsViewModel_HiltModules;
import com.melmelin.feature.memory.album.details.AlbumSlideShowFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.details.optionmenu.AlbumOptionMenuFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.details.optionmenu.AlbumOptionMenuViewModel_HiltModules;
import com.melmelin.feature.memory.album.pick.AlbumEntryPickFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.pick.AlbumEntryPickViewModel_HiltModules;
import com.melmelin.feature.memory.album.remove.AlbumEntryRemoveFragment_GeneratedInjector;
import com.melmelin.feature.memory.album.remove.AlbumEntryRemoveViewModel_HiltModules;
import com.melmelin.feature.memory.calendar.CalendarFragment_GeneratedInjector;
import com.melmelin.feature.memory.calendar.CalendarViewModel_HiltModules;
import com.melmelin.feature.memory.newjournal.NewJournalFragment_GeneratedInjector;
import com.melmelin.feature.memory.newjournal.NewJournalViewModel_HiltModules;
import com.melmelin.feature.memory.search.SearchFragment_GeneratedInjector;
import com.melmelin.feature.memory.search.SearchViewModel_HiltModules;
import com.melmelin.feature.memory.timeline.TimelineFragment_GeneratedInjector;
import com.melmelin.feature.memory.timeline.TimelineViewModel_HiltModules;
import com.melmelin.feature.modals.followfamily.FollowFamilyFragment_GeneratedInjector;
import com.melmelin.feature.modals.moreinfo.MoreInfoFragment_GeneratedInjector;
import com.melmelin.feature.modals.tinybeanspromise.MelmelinPromiseFragment_GeneratedInjector;
import com.melmelin.feature.more.MoreFragment_GeneratedInjector;
import com.melmelin.feature.more.MoreViewModel_HiltModules;
import com.melmelin.feature.more.debug.DebugFragment_GeneratedInjector;
import com.melmelin.feature.more.debug.DebugViewModel_HiltModules;
import com.melmelin.feature.more.debug.debuguser.DebugUserFragment_GeneratedInjector;
import com.melmelin.feature.more.debug.debuguser.DebugUserViewModel_HiltModules;
import com.melmelin.feature.more.journal.JournalSettingsFragment_GeneratedInjector;
import com.melmelin.feature.more.journal.JournalSettingsViewModel_HiltModules;
import com.melmelin.feature.more.journal.notifications.NotificationSettingsFragment_GeneratedInjector;
import com.melmelin.feature.more.journal.notifications.NotificationSettingsViewModel_HiltModules;
import com.melmelin.feature.more.journal.rename.RenameJournalFragment_GeneratedInjector;
import com.melmelin.feature.more.journal.rename.RenameJournalViewModel_HiltModules;
import com.melmelin.feature.more.profile.ProfileFragment_GeneratedInjector;
import com.melmelin.feature.more.profile.ProfileViewModel_HiltModules;
import com.melmelin.feature.more.reminder.MoreReminderFragment_GeneratedInjector;
import com.melmelin.feature.more.reminder.MoreReminderViewModel_HiltModules;
import com.melmelin.feature.more.settings.SettingsFragment_GeneratedInjector;
import com.melmelin.feature.more.settings.SettingsViewModel_HiltModules;
import com.melmelin.feature.more.support.SupportFragment_GeneratedInjector;
import com.melmelin.feature.more.support.SupportViewModel_HiltModules;
import com.melmelin.feature.onboarding.OnboardingPaywallFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.accountcreation.AccountCreationFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.accountcreation.AccountCreationViewModel_HiltModules;
import com.melmelin.feature.onboarding.accountcreation.join.JoinUsFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.celebration.OnboardingCelebrationFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.landing.LandingFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.landing.LandingViewModel_HiltModules;
import com.melmelin.feature.onboarding.login.LoginFragment_GeneratedInjector;
import com.melmelin.feature.onboarding.login.LoginViewModel_HiltModules;
import com.melmelin.feature.paywall.PaywallActivity_GeneratedInjector;
import com.melmelin.feature.paywall.PaywallViewModel_HiltModules;
import com.melmelin.feature.permissiondenied.PermissionDeniedFragment_GeneratedInjector;
import com.melmelin.feature.resetpassword.ResetPasswordFragment_GeneratedInjector;
import com.melmelin.feature.resetpassword.ResetPasswordViewModel_HiltModules;
import com.melmelin.feature.uploadmoment.AddMomentFragment_GeneratedInjector;
import com.melmelin.feature.uploadmoment.AddMomentViewModel_HiltModules;
import com.melmelin.feature.uploadmoment.UploadCameraFragment_GeneratedInjector;
import com.melmelin.feature.userfeedback.UserFeedbackFragment_GeneratedInjector;
import com.melmelin.feature.userfeedback.UserFeedbackViewModel_HiltModules;
import com.melmelin.feature.videoviewer.VideoViewerActivity_GeneratedInjector;
import com.melmelin.feature.videoviewer.VideoViewerViewModel_HiltModules;
import com.melmelin.initializers.WorkManagerInitializer;
import com.melmelin.receiver.DailyReminderReceiver_GeneratedInjector;
import com.melmelin.receiver.StartupReceiver_GeneratedInjector;
import com.melmelin.sync.entries.EntriesBackwardSyncWorker_HiltModule;
import com.melmelin.sync.entries.EntriesForwardSyncWorker_HiltModule;
import com.melmelin.worker.BackgroundSyncWorker_HiltModule;
import com.melmelin.worker.EncodingStatusWorker_HiltModule;
import com.melmelin.worker.InitialSyncWorker_HiltModule;
import com.melmelin.worker.TemporarySubscriptionWorker_HiltModule;
import com.melmelin.worker.TransformVideoWorker_HiltModule;
import com.melmelin.worker.UploadBatchWorker_HiltModule;
import com.melmelin.worker.UploadEntryWorker_HiltModule;
import com.melmelin.worker.UploadQuoteWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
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
 * Holder for the nested component and module declarations. The module lists refer to them by their
 * qualified names, for example MainApplication_HiltComponents.FragmentCBuilderModule.
 */
public final class MainApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, because only its nested
   * types are used.
   */
  private MainApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Extends the library's ViewComponentBuilder, which takes the View instance before build().
     * The ViewCBuilderModule binding hands this builder out to ViewComponentManager.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = MainApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ActivityFragment_GeneratedInjector,
      ActivityFiltersFragment_GeneratedInjector,
      LastMonthFragment_GeneratedInjector,
      ChildFragment_GeneratedInjector,
      PetFragment_GeneratedInjector,
      ChooseMediaFragment_GeneratedInjector,
      DayMomentViewFragment_GeneratedInjector,
      DayMomentDateFragment_GeneratedInjector,
      DayMomentSingleFragment_GeneratedInjector,
      SortMomentFragment_GeneratedInjector,
      DayMomentUserFragment_GeneratedInjector,
      EditMomentFragment_GeneratedInjector,
      FamFriendsFragment_GeneratedInjector,
      FollowerDetailsFragment_GeneratedInjector,
      InviteContactsFragment_GeneratedInjector,
      InviteManuallyFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      FeedOptionMenuFragment_GeneratedInjector,
      GiftCardFragment_GeneratedInjector,
      RedeemGiftFragment_GeneratedInjector,
      SuccessGiftingFragment_GeneratedInjector,
      LimitBottomSheetFragment_GeneratedInjector,
      ManageSubscriptionFragment_GeneratedInjector,
      ManageSubConfirmationFragment_GeneratedInjector,
      ManageSubscriberFragment_GeneratedInjector,
      LostSeatFragment_GeneratedInjector,
      ReceivedSeatFragment_GeneratedInjector,
      ShareSeatFragment_GeneratedInjector,
      ShareSubscriptionFragment_GeneratedInjector,
      SubscriptionBenefitsFragment_GeneratedInjector,
      SubscriptionSharedFragment_GeneratedInjector,
      MemoryFragment_GeneratedInjector,
      AlbumFragment_GeneratedInjector,
      AddNewAlbumFragment_GeneratedInjector,
      AlbumDetailsFragment_GeneratedInjector,
      AlbumSlideShowFragment_GeneratedInjector,
      AlbumOptionMenuFragment_GeneratedInjector,
      AlbumEntryPickFragment_GeneratedInjector,
      AlbumEntryRemoveFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      NewJournalFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TimelineFragment_GeneratedInjector,
      FollowFamilyFragment_GeneratedInjector,
      MoreInfoFragment_GeneratedInjector,
      MelmelinPromiseFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      DebugFragment_GeneratedInjector,
      DebugUserFragment_GeneratedInjector,
      JournalSettingsFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      RenameJournalFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      MoreReminderFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      OnboardingPaywallFragment_GeneratedInjector,
      AccountCreationFragment_GeneratedInjector,
      JoinUsFragment_GeneratedInjector,
      OnboardingCelebrationFragment_GeneratedInjector,
      LandingFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      PermissionDeniedFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      AddMomentFragment_GeneratedInjector,
      UploadCameraFragment_GeneratedInjector,
      UserFeedbackFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends FragmentComponentBuilder, the library builder that receives the Fragment instance
    // before build(). FragmentCBuilderModule exposes it to ActivityC under that type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainApplication_HiltComponents.FragmentCBuilderModule.class,
          MainApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      RoutingActivity_GeneratedInjector,
      ImageViewerActivity_GeneratedInjector,
      PaywallActivity_GeneratedInjector,
      VideoViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder, which takes the Activity instance before build(). The
    // @Binds in ActivityCBuilderModule exposes it to ActivityComponentManager.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder, which receives the Service instance.
     * ServiceComponentManager reaches it through the entry point that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          BackgroundSyncWorker_HiltModule.class,
          DatabaseModule.class,
          DispatchersModule.class,
          EncodingStatusWorker_HiltModule.class,
          EntriesBackwardSyncWorker_HiltModule.class,
          EntriesForwardSyncWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InitialSyncWorker_HiltModule.class,
          MainApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MainApplication_HiltComponents.ServiceCBuilderModule.class,
          RepositoryModule.class,
          TemporarySubscriptionWorker_HiltModule.class,
          TestAppModule.class,
          TransformVideoWorker_HiltModule.class,
          UploadBatchWorker_HiltModule.class,
          UploadEntryWorker_HiltModule.class,
          UploadQuoteWorker_HiltModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentEntryPoint,
      WorkManagerInitializer.WorkManagerInitializerEntryPoint,
      DailyReminderReceiver_GeneratedInjector,
      StartupReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute declares ViewWithFragmentC as a child of whichever component
   * installs this module, which here is FragmentC. Without it, FragmentC could not create that
   * component.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MainApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps requests for FragmentComponentBuilder to FragmentC.Builder. FragmentComponentManager
     * reaches this binding through the FragmentComponentBuilderEntryPoint that ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(MainApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views get their component from the activity rather than from
   * a fragment.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Publishes ViewC.Builder as ViewComponentBuilder, the type returned by the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(MainApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not by ActivityC. That places each ViewModel's component under
   * the retained component, so ViewModels can use retained-scope bindings but never activity,
   * fragment or view bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MainApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC. Each activity component is therefore built from a retained
   * component, which can outlive the individual activity instances created under it.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Publishes ActivityC.Builder as ActivityComponentBuilder. ActivityComponentManager obtains it
     * through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(MainApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC. The retained component is therefore a direct child of the
   * application graph and sees every singleton binding.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Publishes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder. The root exposes it
     * through the ActivityRetainedComponentBuilderEntryPoint it implements, so the retained
     * component manager can start a new retained graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MainApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, which makes ServiceC a direct child of the application
   * graph.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Publishes ServiceC.Builder as ServiceComponentBuilder. The root implements
     * ServiceComponentBuilderEntryPoint so that ServiceComponentManager can fetch it.
     */
    @Binds
    ServiceComponentBuilder bind(MainApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * ViewModel-lifetime component, a child of ActivityRetainedC through ViewModelCBuilderModule.
   * Each *_HiltModules.BindsModule contributes the provider for one ViewModel class, and the Hilt
   * factory reads those providers through ViewModelFactoriesEntryPoint.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the library's supporting bindings for
   * that factory. Every ViewModel appears twice: its BindsModule here and its KeyModule in
   * ActivityRetainedC. Both lists are kept in the same alphabetical order, and a new ViewModel
   * must be added to both lists.
   */
  @Subcomponent(
      modules = {
          AccountCreationViewModel_HiltModules.BindsModule.class,
          ActivityFiltersViewModel_HiltModules.BindsModule.class,
          ActivityViewModel_HiltModules.BindsModule.class,
          AddMomentViewModel_HiltModules.BindsModule.class,
          AddNewAlbumViewModel_HiltModules.BindsModule.class,
          AlbumDetailsViewModel_HiltModules.BindsModule.class,
          AlbumEntryPickViewModel_HiltModules.BindsModule.class,
          AlbumEntryRemoveViewModel_HiltModules.BindsModule.class,
          AlbumOptionMenuViewModel_HiltModules.BindsModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          ChildViewModel_HiltModules.BindsModule.class,
          ChooseMediaViewModel_HiltModules.BindsModule.class,
          DayMomentDateViewModel_HiltModules.BindsModule.class,
          DayMomentSingleViewModel_HiltModules.BindsModule.class,
          DayMomentUserViewModel_HiltModules.BindsModule.class,
          DayMomentViewModel_HiltModules.BindsModule.class,
          DebugUserViewModel_HiltModules.BindsModule.class,
          DebugViewModel_HiltModules.BindsModule.class,
          EditMomentViewModel_HiltModules.BindsModule.class,
          FamFriendsViewModel_HiltModules.BindsModule.class,
          FeedOptionViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          FollowerDetailsViewModel_HiltModules.BindsModule.class,
          GiftCardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageViewerViewModel_HiltModules.BindsModule.class,
          InviteContactsViewModel_HiltModules.BindsModule.class,
          InviteManuallyViewModel_HiltModules.BindsModule.class,
          JournalSettingsViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LastMonthViewModel_HiltModules.BindsModule.class,
          LimitViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManageSubscriberViewModel_HiltModules.BindsModule.class,
          ManageSubscriptionViewModel_HiltModules.BindsModule.class,
          MemoryViewModel_HiltModules.BindsModule.class,
          MoreReminderViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          NewJournalViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          PaywallViewModel_HiltModules.BindsModule.class,
          PetViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RedeemGiftViewModel_HiltModules.BindsModule.class,
          RenameJournalViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          RoutingViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeatChangeViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShareSeatViewModel_HiltModules.BindsModule.class,
          ShareSubscriptionViewModel_HiltModules.BindsModule.class,
          SortMomentViewModel_HiltModules.BindsModule.class,
          SubscriptionBenefitsViewModel_HiltModules.BindsModule.class,
          SubscriptionSharedViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TimelineViewModel_HiltModules.BindsModule.class,
          UserFeedbackViewModel_HiltModules.BindsModule.class,
          VideoViewerViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder, the library builder that receives the per-ViewModel
    // inputs, such as its SavedStateHandle, before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Retained-lifetime component: it sits under SingletonC and survives activity recreation, which
   * lets ViewModels and retained bindings outlast one activity instance. Each
   * *_HiltModules.KeyModule adds one ViewModel class key. The Hilt factory consults these keys to
   * decide whether a requested ViewModel is one it should build through ViewModelC.
   * HiltWrapper_SavedStateHandleModule and the lifecycle module supply state and lifecycle
   * bindings at this level. Installing both ActivityCBuilderModule and ViewModelCBuilderModule
   * makes this component the shared parent of activities and ViewModels.
   */
  @Subcomponent(
      modules = {
          AccountCreationViewModel_HiltModules.KeyModule.class,
          ActivityFiltersViewModel_HiltModules.KeyModule.class,
          ActivityViewModel_HiltModules.KeyModule.class,
          AddMomentViewModel_HiltModules.KeyModule.class,
          AddNewAlbumViewModel_HiltModules.KeyModule.class,
          AlbumDetailsViewModel_HiltModules.KeyModule.class,
          AlbumEntryPickViewModel_HiltModules.KeyModule.class,
          AlbumEntryRemoveViewModel_HiltModules.KeyModule.class,
          AlbumOptionMenuViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          ChildViewModel_HiltModules.KeyModule.class,
          ChooseMediaViewModel_HiltModules.KeyModule.class,
          DayMomentDateViewModel_HiltModules.KeyModule.class,
          DayMomentSingleViewModel_HiltModules.KeyModule.class,
          DayMomentUserViewModel_HiltModules.KeyModule.class,
          DayMomentViewModel_HiltModules.KeyModule.class,
          DebugUserViewModel_HiltModules.KeyModule.class,
          DebugViewModel_HiltModules.KeyModule.class,
          EditMomentViewModel_HiltModules.KeyModule.class,
          FamFriendsViewModel_HiltModules.KeyModule.class,
          FeedOptionViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          FollowerDetailsViewModel_HiltModules.KeyModule.class,
          GiftCardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ImageViewerViewModel_HiltModules.KeyModule.class,
          InviteContactsViewModel_HiltModules.KeyModule.class,
          InviteManuallyViewModel_HiltModules.KeyModule.class,
          JournalSettingsViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LastMonthViewModel_HiltModules.KeyModule.class,
          LimitViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainApplication_HiltComponents.ActivityCBuilderModule.class,
          MainApplication_HiltComponents.ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManageSubscriberViewModel_HiltModules.KeyModule.class,
          ManageSubscriptionViewModel_HiltModules.KeyModule.class,
          MemoryViewModel_HiltModules.KeyModule.class,
          MoreReminderViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          NewJournalViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          PaywallViewModel_HiltModules.KeyModule.class,
          PetViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RedeemGiftViewModel_HiltModules.KeyModule.class,
          RenameJournalViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          RoutingViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeatChangeViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShareSeatViewModel_HiltModules.KeyModule.class,
          ShareSubscriptionViewModel_HiltModules.KeyModule.class,
          SortMomentViewModel_HiltModules.KeyModule.class,
          SubscriptionBenefitsViewModel_HiltModules.KeyModule.class,
          SubscriptionSharedViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TimelineViewModel_HiltModules.KeyModule.class,
          UserFeedbackViewModel_HiltModules.KeyModule.class,
          VideoViewerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder. The builder binding in
    // ActivityRetainedCBuilderModule exposes it from the root component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }
}
