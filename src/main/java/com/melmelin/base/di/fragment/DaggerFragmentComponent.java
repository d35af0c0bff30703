/*
 * Builds presenters, data repositories and list adapters for fragments and hands them to each
 * supported fragment through its members injector, drawing every shared service (context, session,
 * serializer, network client, preferences, result processors, video config) from the
 * ActivityComponent it wraps. A Builder must be given both a FragmentModule and an
 * ActivityComponent. The constructor then wires three providers in initialize, and of these only
 * the Fragment and the Navigator are cached for the life of the component. Each public inject call
 * delegates to a private helper, which asks a factory method for a brand-new presenter; that
 * factory builds brand-new repositories, and each repository gets its retrofit client and refresh
 * session set after construction. Apart from the cached Fragment and Navigator this class keeps no
 * instances, so any reuse of shared services comes from the ActivityComponent.
 */
package com.melmelin.base.di.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melmelin.base.BaseActivity;
import com.melmelin.base.BaseActivity_MembersInjector;
import com.melmelin.base.di.activity.ActivityComponent;
import com.melmelin.base.model.base.FragmentResultEntity;
import com.melmelin.base.model.base.PermissionResultEntity;
import com.melmelin.base.network.HttpClient;
import com.melmelin.base.network.Interceptor;
import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.repository.addpet.AddPetDataRepository;
import com.melmelin.base.network.repository.addpet.AddPetDataRepository_Factory;
import com.melmelin.base.network.repository.addpet.DeletePetDataRepository;
import com.melmelin.base.network.repository.addpet.DeletePetDataRepository_Factory;
import com.melmelin.base.network.repository.addpet.EditPetDataRepository;
import com.melmelin.base.network.repository.addpet.EditPetDataRepository_Factory;
import com.melmelin.base.network.repository.addpet.GetPetsDataRepository;
import com.melmelin.base.network.repository.addpet.GetPetsDataRepository_Factory;
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository;
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository_Factory;
import com.melmelin.base.network.repository.auth.LoginDataRepository;
import com.melmelin.base.network.repository.auth.LoginDataRepository_Factory;
import com.melmelin.base.network.repository.auth.SignUpDataRepository;
import com.melmelin.base.network.repository.auth.SignUpDataRepository_Factory;
import com.melmelin.base.network.repository.channel.GetChannelSubscriptionsDataRepository;
import com.melmelin.base.network.repository.channel.GetChannelSubscriptionsDataRepository_Factory;
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository;
import com.melmelin.base.network.repository.entry.GetEntriesDataRepository_Factory;
import com.melmelin.base.network.repository.entry.LikeEntryDataRepository;
import com.melmelin.base.network.repository.entry.LikeEntryDataRepository_Factory;
import com.melmelin.base.network.repository.entry.UnLikeEntryDataRepository;
import com.melmelin.base.network.repository.entry.UnLikeEntryDataRepository_Factory;
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository;
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository_Factory;
import com.melmelin.base.network.repository.journal.UpdateJournalDataRepository;
import com.melmelin.base.network.repository.journal.UpdateJournalDataRepository_Factory;
import com.melmelin.base.network.repository.onboarding.AcceptInviteDataRepository;
import com.melmelin.base.network.repository.onboarding.AcceptInviteDataRepository_Factory;
import com.melmelin.base.network.repository.topic.AddUsernameDataRepository;
import com.melmelin.base.network.repository.topic.AddUsernameDataRepository_Factory;
import com.melmelin.base.network.repository.topic.CheckPublicUsernameDataRepository;
import com.melmelin.base.network.repository.topic.CheckPublicUsernameDataRepository_Factory;
import com.melmelin.base.network.repository.topic.GetTopicsDataRepository;
import com.melmelin.base.network.repository.topic.GetTopicsDataRepository_Factory;
import com.melmelin.base.network.repository.topic.ReportPostDataRepository;
import com.melmelin.base.network.repository.topic.ReportPostDataRepository_Factory;
import com.melmelin.base.network.repository.topic.SearchTopicDataRepository;
import com.melmelin.base.network.repository.topic.SearchTopicDataRepository_Factory;
import com.melmelin.base.network.repository.topic.UpdateUserDataRepository;
import com.melmelin.base.network.repository.topic.UpdateUserDataRepository_Factory;
import com.melmelin.base.network.repository.topic.ValidateUsernameDataRepository;
import com.melmelin.base.network.repository.topic.ValidateUsernameDataRepository_Factory;
import com.melmelin.base.network.session.Session;
import com.melmelin.feature.acceptinvite.AcceptInviteFragment;
import com.melmelin.feature.acceptinvite.AcceptInviteFragment_MembersInjector;
import com.melmelin.feature.acceptinvite.AcceptInvitePresenter;
import com.melmelin.feature.addchild.AddChildFragment;
import com.melmelin.feature.addchild.AddChildFragment_MembersInjector;
import com.melmelin.feature.addchild.AddChildPresenter;
import com.melmelin.feature.community.main.CommunityMainFragment;
import com.melmelin.feature.community.main.CommunityMainFragment_MembersInjector;
import com.melmelin.feature.community.main.CommunityMainPresenter;
import com.melmelin.feature.community.main.adapter.CommunityMainAdapter;
import com.melmelin.feature.community.topic.CommunityFragment;
import com.melmelin.feature.community.topic.CommunityFragment_MembersInjector;
import com.melmelin.feature.community.topic.CommunityPresenter;
import com.melmelin.feature.community.topic.adapter.CommunityEntryAdapter;
import com.melmelin.feature.community.username.TopicUsernameFragment;
import com.melmelin.feature.community.username.TopicUsernameFragment_MembersInjector;
import com.melmelin.feature.community.username.TopicUsernamePresenter;
import com.melmelin.feature.community.video.CommunityVideoFragment;
import com.melmelin.feature.community.video.CommunityVideoFragment_MembersInjector;
import com.melmelin.feature.community.video.CommunityVideoPresenter;
import com.melmelin.feature.community.video.adapter.CommunityVideoAdapter;
import com.melmelin.feature.community.video.adapter.CommunityVideoAdapter_Factory;
import com.melmelin.feature.community.video.adapter.CommunityVideoAdapter_MembersInjector;
import com.melmelin.feature.content.category.CategoryFragment;
import com.melmelin.feature.content.category.CategoryFragment_MembersInjector;
import com.melmelin.feature.content.category.CategoryPresenter;
import com.melmelin.feature.content.familyfilter.FamilyFilterFragment;
import com.melmelin.feature.content.familyfilter.FamilyFilterFragment_MembersInjector;
import com.melmelin.feature.content.familyfilter.FamilyFilterPresenter;
import com.melmelin.feature.content.foryou.ForYouFragment;
import com.melmelin.feature.content.foryou.ForYouFragment_MembersInjector;
import com.melmelin.feature.content.foryou.ForYouPresenter;
import com.melmelin.feature.content.main.MainContentFragment;
import com.melmelin.feature.content.main.MainContentFragment_MembersInjector;
import com.melmelin.feature.content.main.MainContentPresenter;
import com.melmelin.feature.content.search.SearchContentFragment;
import com.melmelin.feature.content.search.SearchContentFragment_MembersInjector;
import com.melmelin.feature.content.search.SearchContentPresenter;
import com.melmelin.feature.content.trending.TrendingFragment;
import com.melmelin.feature.content.trending.TrendingFragment_MembersInjector;
import com.melmelin.feature.content.trending.TrendingPresenter;
import com.melmelin.feature.famcalc.FamilyCalculatorFragment;
import com.melmelin.feature.famcalc.FamilyCalculatorFragment_MembersInjector;
import com.melmelin.feature.famcalc.FamilyCalculatorPresenter;
import com.melmelin.feature.famsignup.FamSignUpFragment;
import com.melmelin.feature.famsignup.FamSignUpFragment_MembersInjector;
import com.melmelin.feature.famsignup.FamSignUpPresenter;
import com.melmelin.feature.invitesignup.InviteSignUpFragment;
import com.melmelin.feature.invitesignup.InviteSignUpFragment_MembersInjector;
import com.melmelin.feature.invitesignup.InviteSignUpPresenter;
import com.melmelin.feature.matchinvite.MatchInviteFragment;
import com.melmelin.feature.matchinvite.MatchInviteFragment_MembersInjector;
import com.melmelin.feature.matchinvite.MatchInvitePresenter;
import com.melmelin.feature.matchinvite.adapter.MatchInviteChildAdapter;
import com.melmelin.feature.notifications.NotificationsFragment;
import com.melmelin.feature.notifications.NotificationsFragment_MembersInjector;
import com.melmelin.feature.notifications.NotificationsPresenter;
import com.melmelin.feature.onboarding.OnboardingFragment;
import com.melmelin.feature.onboarding.OnboardingFragment_MembersInjector;
import com.melmelin.feature.onboarding.OnboardingPresenter;
import com.melmelin.feature.pet.addpet.AddPetFragment;
import com.melmelin.feature.pet.addpet.AddPetFragment_MembersInjector;
import com.melmelin.feature.pet.addpet.AddPetPresenter;
import com.melmelin.feature.pet.addpet.adapter.PetTypeAdapter;
import com.melmelin.feature.pet.editpet.EditPetProfileFragment;
import com.melmelin.feature.pet.editpet.EditPetProfileFragment_MembersInjector;
import com.melmelin.feature.pet.editpet.EditPetProfilePresenter;
import com.melmelin.feature.pet.petprofile.PetProfileFragment;
import com.melmelin.feature.pet.petprofile.PetProfileFragment_MembersInjector;
import com.melmelin.feature.pet.petprofile.PetProfilePresenter;
import com.melmelin.feature.pet.petprofile.adapter.PetMilestoneAdapter;
import com.melmelin.feature.pet.petprofile.articleadapter.PetArticleAdapter;
import com.melmelin.feature.pet.petprofile.webview.WebViewFragment;
import com.melmelin.feature.pet.petprofile.webview.WebViewFragment_MembersInjector;
import com.melmelin.feature.pet.petprofile.webview.WebViewPresenter;
import com.melmelin.feature.signup.SignUpFragment;
import com.melmelin.feature.signup.SignUpFragment_MembersInjector;
import com.melmelin.feature.signup.SignUpPresenter;
import com.melmelin.feature.splash.SplashFragment;
import com.melmelin.feature.splash.SplashFragment_MembersInjector;
import com.melmelin.feature.splash.SplashPresenter;
import com.melmelin.feature.welcome.WelcomeFragment;
import com.melmelin.feature.welcome.WelcomeFragment_MembersInjector;
import com.melmelin.feature.welcome.WelcomePresenter;
import com.melmelin.feature.welcome.adapter.WelcomeAdapter;
import com.melmelin.global.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import im.ene.toro.exoplayer.Config;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by forwarding to the activity component and by constructing
 * objects. It holds one ActivityComponent reference and three provider fields, and none of them is
 * reassigned after the constructor returns.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of every shared dependency. Each read goes through
   * Preconditions.checkNotNullFromComponent, so a null from the activity side surfaces as a
   * NullPointerException during injection or accessor calls, before any presenter holds the null.
   */
  private final ActivityComponent activityComponent;

  /**
   * Wrapped in DoubleCheck in initialize, so the FragmentModule's fragment factory runs at most
   * once per component and every later get returns that same Fragment.
   */
  private Provider<Fragment> fragmentProvider;

  /**
   * Not memoized itself. Its only consumer in this class is the nav controller factory created in
   * initialize, and that factory is in turn wrapped in DoubleCheck.
   */
  private Provider<NavigatorImpl> navigatorImplProvider;

  /**
   * Cached Navigator handed to every presenter factory that takes one and returned by navigator().
   * All presenters created through one component instance therefore share a single Navigator
   * object.
   */
  private Provider<Navigator> navControllerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected null or missing
   * arguments. The ActivityComponent is stored before initialize runs; initialize needs only the
   * module, but every factory method later reads the stored field.
   */
  private DaggerFragmentComponent(
      FragmentModule fragmentModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    // Fills the three provider fields. Every member that calls get on a provider relies on this
    // having run here, inside the constructor, before the component is visible to callers.
    initialize(fragmentModuleParam, activityComponentParam);
  }

  /**
   * The returned Builder starts empty, so both fragmentModule and activityComponent must be
   * supplied before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new repository on every call. The factory passes session, then context, to the
   * constructor, and only afterwards does injectLoginDataRepository set the retrofit client and
   * refresh session as members. Code in the repository's constructor therefore cannot yet see
   * those two members.
   */
  private LoginDataRepository loginDataRepository() {
    return injectLoginDataRepository(LoginDataRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(activityComponent.session()), Preconditions.checkNotNullFromComponent(activityComponent.context())));
  }

  /**
   * No constructor arguments; the network members arrive only through injectSignUpDataRepository.
   * signUpPresenter is its only caller.
   */
  private SignUpDataRepository signUpDataRepository() {
    return injectSignUpDataRepository(SignUpDataRepository_Factory.newInstance());
  }

  /**
   * Called by three presenter factories (sign-up, accept-invite, match-invite). Each call makes
   * its own instance, so those presenters never hold the same repository object.
   */
  private GetJournalsDataRepository getJournalsDataRepository() {
    return injectGetJournalsDataRepository(GetJournalsDataRepository_Factory.newInstance());
  }

  /**
   * Same shape as loginDataRepository: session and context go to the constructor, and the network
   * members follow. SignUpPresenter and InviteSignUpPresenter each get a separate instance.
   */
  private AuthenticateDataRepository authenticateDataRepository() {
    return injectAuthenticateDataRepository(AuthenticateDataRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(activityComponent.session()), Preconditions.checkNotNullFromComponent(activityComponent.context())));
  }

  /**
   * Java evaluates the arguments left to right, so the Navigator is resolved first. If this is the
   * first presenter made by the component, that get creates the Navigator. Four new repositories
   * follow. For one SignUpFragment injection that means two activityComponent reads (retrofit
   * client, refresh session) per repository, eight in all, plus session and context for both the
   * login and authenticate constructors: twelve reads.
   */
  private SignUpPresenter signUpPresenter() {
    return new SignUpPresenter(navControllerProvider.get(), signUpDataRepository(), loginDataRepository(), authenticateDataRepository(), getJournalsDataRepository());
  }

  /**
   * No-argument repository whose only consumer here is famSignUpPresenter.
   */
  private UpdateJournalDataRepository updateJournalDataRepository() {
    return injectUpdateJournalDataRepository(UpdateJournalDataRepository_Factory.newInstance());
  }

  /**
   * Receives the cached Navigator plus a new UpdateJournalDataRepository; no activity-level
   * service is passed to it directly.
   */
  private FamSignUpPresenter famSignUpPresenter() {
    return new FamSignUpPresenter(navControllerProvider.get(), updateJournalDataRepository());
  }

  /**
   * Takes the Context straight from activityComponent rather than through a repository. The null
   * check makes a missing context fail here, during fragment injection, instead of later inside
   * the presenter.
   */
  private FamilyCalculatorPresenter familyCalculatorPresenter() {
    return new FamilyCalculatorPresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.context()));
  }

  /**
   * The constructor order here is context, then session, the reverse of the login and authenticate
   * repositories. Because the two parameters have distinct types, swapping them fails to compile
   * rather than passing the wrong value.
   */
  private AcceptInviteDataRepository acceptInviteDataRepository() {
    return injectAcceptInviteDataRepository(AcceptInviteDataRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(activityComponent.context()), Preconditions.checkNotNullFromComponent(activityComponent.session())));
  }

  /**
   * Builds two repositories per call. The GetJournalsDataRepository created here is separate from
   * the one inside any other presenter, including another AcceptInvitePresenter.
   */
  private AcceptInvitePresenter acceptInvitePresenter() {
    return new AcceptInvitePresenter(navControllerProvider.get(), acceptInviteDataRepository(), getJournalsDataRepository());
  }

  /**
   * Needs only navigation and journal loading. The fragment's list adapter is supplied separately
   * in injectMatchInviteFragment, not through this presenter.
   */
  private MatchInvitePresenter matchInvitePresenter() {
    return new MatchInvitePresenter(navControllerProvider.get(), getJournalsDataRepository());
  }

  /**
   * Each call yields a new instance, so the invite sign-up and notifications presenters never
   * share one.
   */
  private UpdateUserDataRepository updateUserDataRepository() {
    return injectUpdateUserDataRepository(UpdateUserDataRepository_Factory.newInstance());
  }

  /**
   * Combines a user-update repository with authentication. The authenticate repository reads
   * session and context for its constructor and two network members afterwards, and the
   * update-user repository reads two, so this factory makes six activityComponent reads before the
   * presenter exists.
   */
  private InviteSignUpPresenter inviteSignUpPresenter() {
    return new InviteSignUpPresenter(navControllerProvider.get(), updateUserDataRepository(), authenticateDataRepository());
  }

  /**
   * One of three presenters in this class built without the Navigator; AddChildPresenter and
   * WebViewPresenter are the others. It receives the Context and a new UpdateUserDataRepository.
   */
  private NotificationsPresenter notificationsPresenter() {
    return new NotificationsPresenter(Preconditions.checkNotNullFromComponent(activityComponent.context()), updateUserDataRepository());
  }

  /**
   * Used only by communityMainPresenter.
   */
  private GetTopicsDataRepository getTopicsDataRepository() {
    return injectGetTopicsDataRepository(GetTopicsDataRepository_Factory.newInstance());
  }

  /**
   * Used by both communityMainPresenter and communityPresenter, with a fresh instance for each.
   */
  private GetEntriesDataRepository getEntriesDataRepository() {
    return injectGetEntriesDataRepository(GetEntriesDataRepository_Factory.newInstance());
  }

  /**
   * Unlike most repositories here, its constructor takes the Context; the retrofit client and
   * refresh session are still set afterwards by the helper.
   */
  private CheckPublicUsernameDataRepository checkPublicUsernameDataRepository() {
    return injectCheckPublicUsernameDataRepository(CheckPublicUsernameDataRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(activityComponent.context())));
  }

  /**
   * Widest presenter factory in the class: navigator, context and session come directly, plus
   * three new repositories. The context and session arguments are evaluated before any repository
   * is built, so a null there throws before any repository is created.
   */
  private CommunityMainPresenter communityMainPresenter() {
    return new CommunityMainPresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.context()), Preconditions.checkNotNullFromComponent(activityComponent.session()), getTopicsDataRepository(), getEntriesDataRepository(), checkPublicUsernameDataRepository());
  }

  /**
   * Paired with addUsernameDataRepository; only topicUsernamePresenter calls it.
   */
  private ValidateUsernameDataRepository validateUsernameDataRepository() {
    return injectValidateUsernameDataRepository(ValidateUsernameDataRepository_Factory.newInstance());
  }

  /**
   * No constructor arguments; its network members come from injectAddUsernameDataRepository.
   */
  private AddUsernameDataRepository addUsernameDataRepository() {
    return injectAddUsernameDataRepository(AddUsernameDataRepository_Factory.newInstance());
  }

  /**
   * Gets the Context directly plus a validate and an add repository, built in that order after the
   * Navigator and context.
   */
  private TopicUsernamePresenter topicUsernamePresenter() {
    return new TopicUsernamePresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.context()), validateUsernameDataRepository(), addUsernameDataRepository());
  }

  /**
   * One of the three repositories behind communityVideoPresenter; a new instance per call.
   */
  private LikeEntryDataRepository likeEntryDataRepository() {
    return injectLikeEntryDataRepository(LikeEntryDataRepository_Factory.newInstance());
  }

  /**
   * Counterpart of likeEntryDataRepository. Each presenter gets its own like and unlike
   * repositories, which are separate objects.
   */
  private UnLikeEntryDataRepository unLikeEntryDataRepository() {
    return injectUnLikeEntryDataRepository(UnLikeEntryDataRepository_Factory.newInstance());
  }

  /**
   * Third repository for communityVideoPresenter, built the same way as the like and unlike ones.
   */
  private ReportPostDataRepository reportPostDataRepository() {
    return injectReportPostDataRepository(ReportPostDataRepository_Factory.newInstance());
  }

  /**
   * The Navigator is the last argument here, so all three repositories are created before the
   * Navigator is looked up. If the first Navigator lookup throws, those repositories are dropped,
   * since nothing else holds them.
   */
  private CommunityVideoPresenter communityVideoPresenter() {
    return new CommunityVideoPresenter(likeEntryDataRepository(), unLikeEntryDataRepository(), reportPostDataRepository(), navControllerProvider.get());
  }

  /**
   * The adapter is built by its factory with no arguments. The video Config is then set as a
   * member from activityComponent.videoCache(), and a new adapter is returned on every call.
   */
  private CommunityVideoAdapter communityVideoAdapter() {
    return injectCommunityVideoAdapter(CommunityVideoAdapter_Factory.newInstance());
  }

  /**
   * No constructor arguments; only communityPresenter uses it.
   */
  private SearchTopicDataRepository searchTopicDataRepository() {
    return injectSearchTopicDataRepository(SearchTopicDataRepository_Factory.newInstance());
  }

  /**
   * Unlike communityMainPresenter it takes no session and no username check; it gets context, an
   * entries repository and a topic-search repository.
   */
  private CommunityPresenter communityPresenter() {
    return new CommunityPresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.context()), getEntriesDataRepository(), searchTopicDataRepository());
  }

  /**
   * A new repository on each call; its retrofit client and refresh session are set in
   * injectAddPetDataRepository.
   */
  private AddPetDataRepository addPetDataRepository() {
    return injectAddPetDataRepository(AddPetDataRepository_Factory.newInstance());
  }

  /**
   * Here the Context precedes the Navigator. The presenter gets three activity-level services
   * (context, session, serializer) besides the Navigator and a new AddPetDataRepository.
   */
  private AddPetPresenter addPetPresenter() {
    return new AddPetPresenter(Preconditions.checkNotNullFromComponent(activityComponent.context()), navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.session()), Preconditions.checkNotNullFromComponent(activityComponent.serializer()), addPetDataRepository());
  }

  /**
   * First of the two repositories behind petProfilePresenter.
   */
  private GetPetsDataRepository getPetsDataRepository() {
    return injectGetPetsDataRepository(GetPetsDataRepository_Factory.newInstance());
  }

  /**
   * Second repository for petProfilePresenter, built only after getPetsDataRepository because of
   * left-to-right argument evaluation.
   */
  private GetChannelSubscriptionsDataRepository getChannelSubscriptionsDataRepository() {
    return injectGetChannelSubscriptionsDataRepository(GetChannelSubscriptionsDataRepository_Factory.newInstance());
  }

  /**
   * Session precedes context in this constructor, the opposite of communityMainPresenter. The
   * types differ, so a wrong order is caught at compile time.
   */
  private PetProfilePresenter petProfilePresenter() {
    return new PetProfilePresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.session()), Preconditions.checkNotNullFromComponent(activityComponent.context()), getPetsDataRepository(), getChannelSubscriptionsDataRepository());
  }

  /**
   * Repository for pet edits; like the others it gets its network members after construction.
   */
  private EditPetDataRepository editPetDataRepository() {
    return injectEditPetDataRepository(EditPetDataRepository_Factory.newInstance());
  }

  /**
   * A new instance per call, used only by editPetProfilePresenter.
   */
  private DeletePetDataRepository deletePetDataRepository() {
    return injectDeletePetDataRepository(DeletePetDataRepository_Factory.newInstance());
  }

  /**
   * Both repositories come first here, then serializer, navigator, context and session. Both
   * repositories are therefore built before the Navigator is resolved and before the session is
   * read.
   */
  private EditPetProfilePresenter editPetProfilePresenter() {
    return new EditPetProfilePresenter(editPetDataRepository(), deletePetDataRepository(), Preconditions.checkNotNullFromComponent(activityComponent.serializer()), navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.context()), Preconditions.checkNotNullFromComponent(activityComponent.session()));
  }

  /**
   * The only presenter in this class that receives SharedPreferences, read from activityComponent
   * each time a SplashPresenter is built.
   */
  private SplashPresenter splashPresenter() {
    return new SplashPresenter(navControllerProvider.get(), Preconditions.checkNotNullFromComponent(activityComponent.sharedPreferences()));
  }

  /**
   * Welcome, onboarding and the content presenters below take only the Navigator, so within one
   * component they share the cached instance and nothing else.
   */
  private WelcomePresenter welcomePresenter() {
    return new WelcomePresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only presenter, new on each call.
   */
  private OnboardingPresenter onboardingPresenter() {
    return new OnboardingPresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only; the same cached Navigator as every other presenter built by this component.
   */
  private MainContentPresenter mainContentPresenter() {
    return new MainContentPresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only presenter for the search content fragment.
   */
  private SearchContentPresenter searchContentPresenter() {
    return new SearchContentPresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only presenter, created afresh for each injection.
   */
  private FamilyFilterPresenter familyFilterPresenter() {
    return new FamilyFilterPresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only presenter; no repository is involved.
   */
  private ForYouPresenter forYouPresenter() {
    return new ForYouPresenter(navControllerProvider.get());
  }

  /**
   * Navigator-only presenter, new on each call.
   */
  private TrendingPresenter trendingPresenter() {
    return new TrendingPresenter(navControllerProvider.get());
  }

  /**
   * Last of the Navigator-only presenters, built the same way as the others.
   */
  private CategoryPresenter categoryPresenter() {
    return new CategoryPresenter(navControllerProvider.get());
  }

  /**
   * Assigns the three provider fields in dependency order; the activity component parameter is not
   * read here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam, final ActivityComponent activityComponentParam) {
    // DoubleCheck makes the fragment lookup lazy and one-shot: creating the factory does not call
    // the module, and the module's fragment method runs only on the first get.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    // Receives the provider object just stored in fragmentProvider. Moving this line above the
    // previous one would hand a null provider to the factory, since the field would not yet be
    // set.
    this.navigatorImplProvider = NavigatorImpl_Factory.create(fragmentProvider);
    // Must follow the line above for the same reason. The Navigator is then produced on the first
    // navControllerProvider.get() and reused by every later call.
    this.navControllerProvider = DoubleCheck.provider(FragmentModule_NavControllerFactory.create(fragmentModuleParam, navigatorImplProvider));
  }

  /**
   * Each pass-through accessor in this block forwards to the same-named ActivityComponent method
   * without caching, so repeated calls see whatever the activity component returns each time, and
   * a null there throws NullPointerException.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(activityComponent.context());
  }

  /**
   * Forwarded; this class never passes the HTTP client to anything it builds.
   */
  @Override
  public HttpClient httpClient() {
    return Preconditions.checkNotNullFromComponent(activityComponent.httpClient());
  }

  /**
   * Forwarded, like httpClient; none of the factories here use it.
   */
  @Override
  public Interceptor interceptor() {
    return Preconditions.checkNotNullFromComponent(activityComponent.interceptor());
  }

  /**
   * The same source that every repository injector reads from for its retrofit client member.
   */
  @Override
  public RetrofitClient retrofitClient() {
    return Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient());
  }

  /**
   * The same source used by the add-pet and edit-pet presenters.
   */
  @Override
  public Serializer serializer() {
    return Preconditions.checkNotNullFromComponent(activityComponent.serializer());
  }

  /**
   * The same source used by the login, authenticate and accept-invite repository constructors and
   * by several presenters.
   */
  @Override
  public Session session() {
    return Preconditions.checkNotNullFromComponent(activityComponent.session());
  }

  /**
   * Every repository helper reads the refresh session from the same activity component method.
   */
  @Override
  public RefreshSession refreshSession() {
    return Preconditions.checkNotNullFromComponent(activityComponent.refreshSession());
  }

  /**
   * A plain String forwarded with the same null check as the object accessors.
   */
  @Override
  public String apiUrl() {
    return Preconditions.checkNotNullFromComponent(activityComponent.apiUrl());
  }

  /**
   * Also read by splashPresenter, straight from the activity component rather than through this
   * accessor.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return Preconditions.checkNotNullFromComponent(activityComponent.sharedPreferences());
  }

  /**
   * injectBaseActivity reads the same activity component method, so fragments using this accessor
   * and an activity injected here get whatever processor that method supplies.
   */
  @Override
  public PublishProcessor<FragmentResultEntity<?>> fragmentResultProcessor() {
    return Preconditions.checkNotNullFromComponent(activityComponent.fragmentResultProcessor());
  }

  /**
   * Paired with fragmentResultProcessor; injectBaseActivity sets this one first.
   */
  @Override
  public PublishProcessor<PermissionResultEntity> permissionResult() {
    return Preconditions.checkNotNullFromComponent(activityComponent.permissionResult());
  }

  /**
   * Forwarded unchanged; unlike fragment(), it is not cached in this class.
   */
  @Override
  public AppCompatActivity activity() {
    return Preconditions.checkNotNullFromComponent(activityComponent.activity());
  }

  /**
   * Sets only the two result processors. No presenter or repository is created for an activity.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * The same Config that injectCommunityVideoAdapter gives to each CommunityVideoAdapter.
   */
  @Override
  public Config videoCache() {
    return Preconditions.checkNotNullFromComponent(activityComponent.videoCache());
  }

  /**
   * Returns the cached instance. Whichever call reaches it first, this accessor or a presenter
   * factory, creates it.
   */
  @Override
  public Navigator navigator() {
    return navControllerProvider.get();
  }

  /**
   * Cached by DoubleCheck, so this returns the same Fragment for the component's lifetime.
   */
  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(Application application) {
  }

  /**
   * Each inject overload from here on delegates to its private helper. Calling one twice on the
   * same fragment builds and hands over a second, independent presenter, along with new
   * repositories and adapters.
   */
  @Override
  public void inject(OnboardingFragment onboardingFragment) {
    injectOnboardingFragment(onboardingFragment);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    injectWelcomeFragment(welcomeFragment);
  }

  /**
   * The most expensive injection in this class: four repositories are built through
   * signUpPresenter.
   */
  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  @Override
  public void inject(FamSignUpFragment famSignUpFragment) {
    injectFamSignUpFragment(famSignUpFragment);
  }

  @Override
  public void inject(FamilyCalculatorFragment familyCalculatorFragment) {
    injectFamilyCalculatorFragment(familyCalculatorFragment);
  }

  @Override
  public void inject(AcceptInviteFragment acceptInviteFragment) {
    // Builds two repositories through acceptInvitePresenter.
    injectAcceptInviteFragment(acceptInviteFragment);
  }

  @Override
  public void inject(AddChildFragment addChildFragment) {
    // Needs nothing from either component, since AddChildPresenter is constructed without
    // arguments.
    injectAddChildFragment(addChildFragment);
  }

  @Override
  public void inject(MatchInviteFragment matchInviteFragment) {
    injectMatchInviteFragment(matchInviteFragment);
  }

  @Override
  public void inject(InviteSignUpFragment inviteSignUpFragment) {
    injectInviteSignUpFragment(inviteSignUpFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(CommunityMainFragment communityMainFragment) {
    // Supplies a presenter and a list adapter, in that order.
    injectCommunityMainFragment(communityMainFragment);
  }

  @Override
  public void inject(TopicUsernameFragment topicUsernameFragment) {
    injectTopicUsernameFragment(topicUsernameFragment);
  }

  @Override
  public void inject(CommunityVideoFragment communityVideoFragment) {
    // Presenter first, then a video adapter carrying the video Config.
    injectCommunityVideoFragment(communityVideoFragment);
  }

  @Override
  public void inject(CommunityFragment communityFragment) {
    injectCommunityFragment(communityFragment);
  }

  @Override
  public void inject(AddPetFragment addPetFragment) {
    injectAddPetFragment(addPetFragment);
  }

  @Override
  public void inject(PetProfileFragment petProfileFragment) {
    // Supplies three members in one call: the presenter and two adapters.
    injectPetProfileFragment(petProfileFragment);
  }

  @Override
  public void inject(EditPetProfileFragment editPetProfile) {
    injectEditPetProfileFragment(editPetProfile);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    // Like AddChildFragment, its presenter takes no dependencies.
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(MainContentFragment mainContentFragment) {
    injectMainContentFragment(mainContentFragment);
  }

  @Override
  public void inject(SearchContentFragment searchContentFragment) {
    injectSearchContentFragment(searchContentFragment);
  }

  @Override
  public void inject(FamilyFilterFragment familyFilterFragment) {
    injectFamilyFilterFragment(familyFilterFragment);
  }

  @Override
  public void inject(ForYouFragment forYouFragment) {
    injectForYouFragment(forYouFragment);
  }

  @Override
  public void inject(TrendingFragment trendingFragment) {
    injectTrendingFragment(trendingFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    // Last of the overloads; a Navigator-only presenter.
    injectCategoryFragment(categoryFragment);
  }

  /**
   * Permission results are set before fragment results. Both are read directly from
   * activityComponent, not through this component's accessors, though those accessors forward to
   * the same methods.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPermissionResultProcessor(instance, Preconditions.checkNotNullFromComponent(activityComponent.permissionResult()));
    BaseActivity_MembersInjector.injectFragmentResultProcessor(instance, Preconditions.checkNotNullFromComponent(activityComponent.fragmentResultProcessor()));
    return instance;
  }

  /**
   * Single member: a Navigator-only presenter.
   */
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    OnboardingFragment_MembersInjector.injectPresenter(instance, onboardingPresenter());
    return instance;
  }

  /**
   * The presenter built here carries the activity's SharedPreferences.
   */
  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectPresenter(instance, splashPresenter());
    return instance;
  }

  /**
   * The adapter is created with new on each call, so two WelcomeFragment instances never share
   * one.
   */
  private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    WelcomeFragment_MembersInjector.injectPresenter(instance, welcomePresenter());
    WelcomeFragment_MembersInjector.injectWelcomeAdapter(instance, new WelcomeAdapter());
    return instance;
  }

  /**
   * Every repository helper below shares this two-step body: retrofit client, then refresh
   * session, both from activityComponent and each null-checked. The instance is returned so each
   * factory method can build and inject in one expression.
   */
  private LoginDataRepository injectLoginDataRepository(LoginDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Same two members as the login repository; nothing specific to sign-up is set here.
   */
  private SignUpDataRepository injectSignUpDataRepository(SignUpDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Runs for every GetJournalsDataRepository, whichever of the three presenter factories asked for
   * it.
   */
  private GetJournalsDataRepository injectGetJournalsDataRepository(GetJournalsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Its constructor already took session and context; this adds the two network members.
   */
  private AuthenticateDataRepository injectAuthenticateDataRepository(AuthenticateDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Single member, but building it creates four repositories.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenter());
    return instance;
  }

  /**
   * Presenter carries one repository and the Navigator.
   */
  private FamSignUpFragment injectFamSignUpFragment(FamSignUpFragment instance) {
    FamSignUpFragment_MembersInjector.injectPresenter(instance, famSignUpPresenter());
    return instance;
  }

  /**
   * Standard two-member repository injection.
   */
  private UpdateJournalDataRepository injectUpdateJournalDataRepository(UpdateJournalDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * The presenter here gets the Context directly; no repository is injected.
   */
  private FamilyCalculatorFragment injectFamilyCalculatorFragment(FamilyCalculatorFragment instance) {
    FamilyCalculatorFragment_MembersInjector.injectPresenter(instance, familyCalculatorPresenter());
    return instance;
  }

  /**
   * Its constructor already took context and session; this adds the network members.
   */
  private AcceptInviteDataRepository injectAcceptInviteDataRepository(AcceptInviteDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Presenter with two repositories, both injected by the helpers above.
   */
  private AcceptInviteFragment injectAcceptInviteFragment(AcceptInviteFragment instance) {
    AcceptInviteFragment_MembersInjector.injectPresenter(instance, acceptInvitePresenter());
    return instance;
  }

  /**
   * AddChildPresenter has a no-argument constructor, so no service from either component reaches
   * it through this path.
   */
  private AddChildFragment injectAddChildFragment(AddChildFragment instance) {
    AddChildFragment_MembersInjector.injectPresenter(instance, new AddChildPresenter());
    return instance;
  }

  /**
   * Presenter first, then a new MatchInviteChildAdapter created with new and no dependencies.
   */
  private MatchInviteFragment injectMatchInviteFragment(MatchInviteFragment instance) {
    MatchInviteFragment_MembersInjector.injectPresenter(instance, matchInvitePresenter());
    MatchInviteFragment_MembersInjector.injectMatchInviteAdapter(instance, new MatchInviteChildAdapter());
    return instance;
  }

  /**
   * Runs for both the invite sign-up and notifications presenters, once per instance.
   */
  private UpdateUserDataRepository injectUpdateUserDataRepository(UpdateUserDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Single presenter member with an update-user and an authenticate repository.
   */
  private InviteSignUpFragment injectInviteSignUpFragment(InviteSignUpFragment instance) {
    InviteSignUpFragment_MembersInjector.injectPresenter(instance, inviteSignUpPresenter());
    return instance;
  }

  /**
   * The presenter here has no Navigator.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
    return instance;
  }

  /**
   * Standard injection; only the community main presenter uses this type.
   */
  private GetTopicsDataRepository injectGetTopicsDataRepository(GetTopicsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Runs once for each GetEntriesDataRepository, so a community main injection and a community
   * topic injection each trigger it.
   */
  private GetEntriesDataRepository injectGetEntriesDataRepository(GetEntriesDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Adds network members after the Context-taking constructor.
   */
  private CheckPublicUsernameDataRepository injectCheckPublicUsernameDataRepository(CheckPublicUsernameDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Two members: the presenter with three repositories, then a new CommunityMainAdapter.
   */
  private CommunityMainFragment injectCommunityMainFragment(CommunityMainFragment instance) {
    CommunityMainFragment_MembersInjector.injectPresenter(instance, communityMainPresenter());
    CommunityMainFragment_MembersInjector.injectTopicMainAdapter(instance, new CommunityMainAdapter());
    return instance;
  }

  /**
   * Standard two-member injection for username validation.
   */
  private ValidateUsernameDataRepository injectValidateUsernameDataRepository(ValidateUsernameDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Standard two-member injection; paired with validation in the topic username presenter.
   */
  private AddUsernameDataRepository injectAddUsernameDataRepository(AddUsernameDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Single presenter member.
   */
  private TopicUsernameFragment injectTopicUsernameFragment(TopicUsernameFragment instance) {
    TopicUsernameFragment_MembersInjector.injectPresenter(instance, topicUsernamePresenter());
    return instance;
  }

  /**
   * Standard injection for the like repository.
   */
  private LikeEntryDataRepository injectLikeEntryDataRepository(LikeEntryDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Standard injection for the unlike repository.
   */
  private UnLikeEntryDataRepository injectUnLikeEntryDataRepository(UnLikeEntryDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Standard injection for the report repository.
   */
  private ReportPostDataRepository injectReportPostDataRepository(ReportPostDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * The only adapter in this class that receives a dependency; the others are plain new instances.
   */
  private CommunityVideoAdapter injectCommunityVideoAdapter(CommunityVideoAdapter instance) {
    CommunityVideoAdapter_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(activityComponent.videoCache()));
    return instance;
  }

  /**
   * The presenter is injected before the adapter, so all three repositories exist before the
   * adapter and its Config are created.
   */
  private CommunityVideoFragment injectCommunityVideoFragment(CommunityVideoFragment instance) {
    CommunityVideoFragment_MembersInjector.injectPresenter(instance, communityVideoPresenter());
    CommunityVideoFragment_MembersInjector.injectVideoAdapter(instance, communityVideoAdapter());
    return instance;
  }

  /**
   * Standard injection; only communityPresenter uses this type.
   */
  private SearchTopicDataRepository injectSearchTopicDataRepository(SearchTopicDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * The presenter is built, then a new CommunityEntryAdapter.
   */
  private CommunityFragment injectCommunityFragment(CommunityFragment instance) {
    CommunityFragment_MembersInjector.injectPresenter(instance, communityPresenter());
    CommunityFragment_MembersInjector.injectEntriesAdapter(instance, new CommunityEntryAdapter());
    return instance;
  }

  /**
   * Standard injection for the pet list repository.
   */
  private GetPetsDataRepository injectGetPetsDataRepository(GetPetsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Standard injection for the channel subscriptions repository.
   */
  private GetChannelSubscriptionsDataRepository injectGetChannelSubscriptionsDataRepository(GetChannelSubscriptionsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Three members: the presenter with two repositories, then a new milestone adapter and a new
   * article adapter.
   */
  private PetProfileFragment injectPetProfileFragment(PetProfileFragment instance) {
    PetProfileFragment_MembersInjector.injectPresenter(instance, petProfilePresenter());
    PetProfileFragment_MembersInjector.injectAdapter(instance, new PetMilestoneAdapter());
    PetProfileFragment_MembersInjector.injectArticleAdapter(instance, new PetArticleAdapter());
    return instance;
  }

  /**
   * Standard injection for the add-pet repository.
   */
  private AddPetDataRepository injectAddPetDataRepository(AddPetDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * The presenter goes in first, then a new PetTypeAdapter.
   */
  private AddPetFragment injectAddPetFragment(AddPetFragment instance) {
    AddPetFragment_MembersInjector.injectPresenter(instance, addPetPresenter());
    AddPetFragment_MembersInjector.injectPetTypeAdapter(instance, new PetTypeAdapter());
    return instance;
  }

  /**
   * Standard injection; paired with the delete repository in the edit presenter.
   */
  private EditPetDataRepository injectEditPetDataRepository(EditPetDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Standard injection for the delete repository.
   */
  private DeletePetDataRepository injectDeletePetDataRepository(DeletePetDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNullFromComponent(activityComponent.retrofitClient()));
    DataRepository_MembersInjector.injectRefreshSession(instance, Preconditions.checkNotNullFromComponent(activityComponent.refreshSession()));
    return instance;
  }

  /**
   * Single member, whose presenter carries two repositories and four other dependencies.
   */
  private EditPetProfileFragment injectEditPetProfileFragment(EditPetProfileFragment instance) {
    EditPetProfileFragment_MembersInjector.injectPresenter(instance, editPetProfilePresenter());
    return instance;
  }

  /**
   * WebViewPresenter takes no arguments, so this injection reads nothing from the activity
   * component.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectPresenter(instance, new WebViewPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter.
   */
  private MainContentFragment injectMainContentFragment(MainContentFragment instance) {
    MainContentFragment_MembersInjector.injectPresenter(instance, mainContentPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter.
   */
  private SearchContentFragment injectSearchContentFragment(SearchContentFragment instance) {
    SearchContentFragment_MembersInjector.injectPresenter(instance, searchContentPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter.
   */
  private FamilyFilterFragment injectFamilyFilterFragment(FamilyFilterFragment instance) {
    FamilyFilterFragment_MembersInjector.injectPresenter(instance, familyFilterPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter.
   */
  private ForYouFragment injectForYouFragment(ForYouFragment instance) {
    ForYouFragment_MembersInjector.injectPresenter(instance, forYouPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter.
   */
  private TrendingFragment injectTrendingFragment(TrendingFragment instance) {
    TrendingFragment_MembersInjector.injectPresenter(instance, trendingPresenter());
    return instance;
  }

  /**
   * Navigator-only presenter, the last injection helper.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectPresenter(instance, categoryPresenter());
    return instance;
  }

  /**
   * Collects the two inputs for a component. Setting either one twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Stays null until fragmentModule is called; build rejects a null value.
     */
    private FragmentModule fragmentModule;

    /**
     * Stays null until activityComponent is called; build rejects a null value.
     */
    private ActivityComponent activityComponent;

    /**
     * Private; callers reach it through DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so build only has to handle the case
     * where the value was never set.
     */
    public Builder fragmentModule(FragmentModule fragmentModuleParam1) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam1);
      return this;
    }

    /**
     * Same null rejection as fragmentModule.
     */
    public Builder activityComponent(ActivityComponent activityComponentParam2) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam2);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. The module is
     * checked first, so with neither value set the error names FragmentModule. Each build returns
     * a new component with its own cached Fragment and Navigator.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(fragmentModule, activityComponent);
    }
  }
}
