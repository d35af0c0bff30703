/*
 * Dagger factory that creates a family sign-up presenter from a navigator and a journal update
 * repository. get resolves both from their providers on every call and passes them to newInstance,
 * which invokes the constructor directly. create only stores the providers, so nothing is resolved
 * until get runs.
 */
package com.melmelin.feature.famsignup;

import com.melmelin.base.di.fragment.Navigator;
import com.melmelin.base.network.repository.journal.UpdateJournalDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FamSignUpPresenter_Factory implements Factory<FamSignUpPresenter> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<UpdateJournalDataRepository> updateJournalDataRepositoryProvider;

    public FamSignUpPresenter_Factory(Provider<Navigator> navigatorProvider,
            Provider<UpdateJournalDataRepository> updateJournalDataRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.updateJournalDataRepositoryProvider = updateJournalDataRepositoryProvider;
    }

    @Override
    public FamSignUpPresenter get() {
        // Dependencies are pulled in constructor argument order, navigator first and then the
        // repository.
        return newInstance(navigatorProvider.get(), updateJournalDataRepositoryProvider.get());
    }

    public static FamSignUpPresenter_Factory create(Provider<Navigator> navigatorProvider,
            Provider<UpdateJournalDataRepository> updateJournalDataRepositoryProvider) {
        return new FamSignUpPresenter_Factory(navigatorProvider, updateJournalDataRepositoryProvider);
    }

    // Lets callers build a presenter from dependencies they already hold, without going through
    // providers.
    public static FamSignUpPresenter newInstance(Navigator navigator,
            UpdateJournalDataRepository updateJournalDataRepository) {
        return new FamSignUpPresenter(navigator, updateJournalDataRepository);
    }
}
