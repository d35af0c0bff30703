/*
 * Per-fragment Dagger graph built on an ActivityComponent, whose bindings it inherits by extending
 * that interface and declaring it as a dependency. It adds the Fragment and a Navigator from
 * FragmentModule. Each inject method fills the @Inject fields of one feature fragment. Dagger
 * chooses members injection by the argument's exact static type, so a new fragment that needs
 * injection must get its own inject method here.
 */
package com.melmelin.base.di.fragment

import androidx.fragment.app.Fragment

import com.melmelin.base.di.activity.ActivityComponent
import com.melmelin.feature.acceptinvite.AcceptInviteFragment
import com.melmelin.feature.addchild.AddChildFragment
import com.melmelin.feature.community.main.CommunityMainFragment
import com.melmelin.feature.community.topic.CommunityFragment
import com.melmelin.feature.community.username.TopicUsernameFragment
import com.melmelin.feature.community.video.CommunityVideoFragment
import com.melmelin.feature.content.category.CategoryFragment
import com.melmelin.feature.content.familyfilter.FamilyFilterFragment
import com.melmelin.feature.content.foryou.ForYouFragment
import com.melmelin.feature.content.main.MainContentFragment
import com.melmelin.feature.content.search.SearchContentFragment
import com.melmelin.feature.content.trending.TrendingFragment
import com.melmelin.feature.famcalc.FamilyCalculatorFragment
import com.melmelin.feature.famsignup.FamSignUpFragment
import com.melmelin.feature.invitesignup.InviteSignUpFragment
import com.melmelin.feature.matchinvite.MatchInviteFragment
import com.melmelin.feature.notifications.NotificationsFragment
import com.melmelin.feature.onboarding.OnboardingFragment
import com.melmelin.feature.pet.addpet.AddPetFragment
import com.melmelin.feature.pet.editpet.EditPetProfileFragment
import com.melmelin.feature.pet.petprofile.PetProfileFragment
import com.melmelin.feature.pet.petprofile.webview.WebViewFragment
import com.melmelin.feature.signup.SignUpFragment
import com.melmelin.feature.splash.SplashFragment
import com.melmelin.feature.welcome.WelcomeFragment

import dagger.Component

@PerFragment
@Component(dependencies = [ActivityComponent::class], modules = [FragmentModule::class])
interface FragmentComponent : ActivityComponent {
    fun navigator(): Navigator

    /**
     * The fragment passed to FragmentModule; NavigatorImpl reads it to find nav controllers and a
     * context.
     */
    fun fragment(): Fragment
    fun inject(welcomeFragment: WelcomeFragment)
    fun inject(splashFragment: SplashFragment)
    fun inject(signUpFragment: SignUpFragment)
    fun inject(addPetFragment: AddPetFragment)
    fun inject(onboardingFragment: OnboardingFragment)
    fun inject(mainContentFragment: MainContentFragment)
    fun inject(communityMainFragment: CommunityMainFragment)
    fun inject(familyCalculatorFragment: FamilyCalculatorFragment)
    fun inject(trendingFragment: TrendingFragment)
    fun inject(forYouFragment: ForYouFragment)
    fun inject(categoryFragment: CategoryFragment)
    fun inject(famSignUpFragment: FamSignUpFragment)
    fun inject(matchInviteFragment: MatchInviteFragment)
    fun inject(acceptInviteFragment: AcceptInviteFragment)
    fun inject(addChildFragment: AddChildFragment)
    fun inject(editPetProfile: EditPetProfileFragment)
    fun inject(inviteSignUpFragment: InviteSignUpFragment)
    fun inject(searchContentFragment: SearchContentFragment)
    fun inject(webViewFragment: WebViewFragment)
    fun inject(notificationsFragment: NotificationsFragment)
    fun inject(communityFragment: CommunityFragment)
    fun inject(topicUsernameFragment: TopicUsernameFragment)
    fun inject(petProfileFragment: PetProfileFragment)
    fun inject(communityVideoFragment: CommunityVideoFragment)
    fun inject(familyFilterFragment: FamilyFilterFragment)
}
