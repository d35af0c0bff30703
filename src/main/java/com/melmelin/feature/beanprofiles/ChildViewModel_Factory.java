/*
 * Builds ChildViewModel instances from five providers: a SavedStateHandle, the child, user and
 * onboarding cards repositories, and the GetIsAtLeastCohoUseCase use case. The constructor and
 * create only store the providers; get pulls one value from each and passes them to newInstance,
 * which calls the ChildViewModel constructor. Nothing else is held, so every get call yields a new
 * view model.
 */
package com.melmelin.feature.beanprofiles;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.ChildRepository;
import com.melmelin.domain.repository.OnboardingCardsRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildViewModel_Factory implements Factory<ChildViewModel> {
  // The SavedStateHandle arrives through a provider like the other dependencies, so it is fetched
  // when get runs, not when the factory is built.
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  public ChildViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.onboardingCardsRepositoryProvider = onboardingCardsRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
  }

  @Override
  public ChildViewModel get() {
    // Providers are queried left to right in the constructor's parameter order; a provider that
    // throws stops construction before any view model exists.
    return newInstance(savedStateProvider.get(), childRepositoryProvider.get(), userRepositoryProvider.get(), onboardingCardsRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get());
  }

  public static ChildViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingCardsRepository> onboardingCardsRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    return new ChildViewModel_Factory(savedStateProvider, childRepositoryProvider, userRepositoryProvider, onboardingCardsRepositoryProvider, getIsAtLeastCohoUseCaseProvider);
  }

  // Static so a caller holding ready instances can build the view model directly; savedState comes
  // first here, unlike PetViewModel_Factory where it comes last.
  public static ChildViewModel newInstance(SavedStateHandle savedState,
      ChildRepository childRepository, UserRepository userRepository,
      OnboardingCardsRepository onboardingCardsRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase) {
    return new ChildViewModel(savedState, childRepository, userRepository, onboardingCardsRepository, getIsAtLeastCohoUseCase);
  }
}
