/*
 * Maps each domain repository interface to its data-layer implementation with @Binds, so code in
 * the domain layer depends only on the interfaces. Dagger builds each implementation through its
 * inject constructor and hands it out under the interface key without generating a provider
 * method. None of these bindings carries a scope annotation, so whether one instance is shared or
 * a new one is built per injection depends on scoping declared on the implementation class itself.
 * Swapping an implementation means changing only the parameter type of the matching method, and
 * Dagger checks at compile time that the parameter is a subtype of the return type.
 */
package com.melmelin.di.application

import com.melmelin.data.repository.activity.ActivityRepositoryImpl
import com.melmelin.data.repository.album.AlbumRepositoryImpl
import com.melmelin.data.repository.authenticate.AuthenticateRepositoryImpl
import com.melmelin.data.repository.bean.BeanRepositoryImpl
import com.melmelin.data.repository.calltoaction.OnboardingCardsRepositoryImpl
import com.melmelin.data.repository.child.ChildRepositoryImpl
import com.melmelin.data.repository.comments.CommentsRepositoryImpl
import com.melmelin.data.repository.debug.DebugRepositoryImpl
import com.melmelin.data.repository.device.DeviceRepositoryImpl
import com.melmelin.data.repository.emotions.EmotionsRepositoryImpl
import com.melmelin.data.repository.entry.EntryRepositoryImpl
import com.melmelin.data.repository.facets.FacetsRepositoryImpl
import com.melmelin.data.repository.feed.HomeFeedRepositoryImpl
import com.melmelin.data.repository.follower.FollowRepositoryImpl
import com.melmelin.data.repository.gifting.GiftingRepositoryImpl
import com.melmelin.data.repository.journal.JournalRepositoryImpl
import com.melmelin.data.repository.media.MediaRepositoryImpl
import com.melmelin.data.repository.pendingupload.PendingUploadRepositoryImpl
import com.melmelin.data.repository.pet.PetRepositoryImpl
import com.melmelin.data.repository.preferences.PreferencesRepositoryImpl
import com.melmelin.data.repository.serverstatus.ServerStatusRepositoryImpl
import com.melmelin.data.repository.session.SessionRepositoryImpl
import com.melmelin.data.repository.subscription.SubscriptionRepositoryImpl
import com.melmelin.data.repository.sync.SyncRepositoryImpl
import com.melmelin.data.repository.user.UserRepositoryImpl
import com.melmelin.domain.repository.ActivityRepository
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.AuthenticateRepository
import com.melmelin.domain.repository.BeanRepository
import com.melmelin.domain.repository.ChildRepository
import com.melmelin.domain.repository.CommentsRepository
import com.melmelin.domain.repository.DebugRepository
import com.melmelin.domain.repository.DeviceRepository
import com.melmelin.domain.repository.EmotionsRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.FacetsRepository
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.GiftingRepository
import com.melmelin.domain.repository.HomeFeedRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.MediaRepository
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PetRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.ServerStatusRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.SyncRepository
import com.melmelin.domain.repository.UserRepository

import dagger.Binds
import dagger.Module

@Module
interface RepositoryModule {

    /**
     * The method name is ignored by Dagger; only the parameter type and return type define the
     * binding.
     */
    @Binds
    fun provideDeviceRepository(repository: DeviceRepositoryImpl): DeviceRepository

    @Binds
    fun provideAuthenticateRepository(repository: AuthenticateRepositoryImpl): AuthenticateRepository

    @Binds
    fun provideUserRepository(repository: UserRepositoryImpl): UserRepository

    @Binds
    fun provideJournalRepository(repository: JournalRepositoryImpl): JournalRepository

    @Binds
    fun provideChildRepository(repository: ChildRepositoryImpl): ChildRepository

    @Binds
    fun providePetRepository(repository: PetRepositoryImpl): PetRepository

    @Binds
    fun provideEntryRepository(repository: EntryRepositoryImpl): EntryRepository

    @Binds
    fun provideCommentsRepository(repository: CommentsRepositoryImpl): CommentsRepository

    @Binds
    fun provideSessionRepository(repository: SessionRepositoryImpl): SessionRepository

    @Binds
    fun providePreferencesRepository(repository: PreferencesRepositoryImpl): PreferencesRepository

    @Binds
    fun provideFacetsRepository(repository: FacetsRepositoryImpl): FacetsRepository

    @Binds
    fun provideAlbumRepository(repository: AlbumRepositoryImpl): AlbumRepository

    @Binds
    fun provideHomeFeedRepository(repository: HomeFeedRepositoryImpl): HomeFeedRepository

    /**
     * The method and implementation say Follow while the bound interface is FollowerRepository;
     * injection points must ask for FollowerRepository.
     */
    @Binds
    fun provideFollowRepository(repository: FollowRepositoryImpl): FollowerRepository

    @Binds
    fun provideBeanRepository(repository: BeanRepositoryImpl): BeanRepository

    @Binds
    fun provideMediaRepository(repository: MediaRepositoryImpl): MediaRepository

    /**
     * WorkerModule passes this SyncRepository binding into GetEntriesWorkersManager, so removing
     * it breaks that provider as well.
     */
    @Binds
    fun provideSyncRepository(repository: SyncRepositoryImpl): SyncRepository

    /**
     * DebugRepository is bound unconditionally here, with no build variant check in this module.
     */
    @Binds
    fun provideDebugRepository(repository: DebugRepositoryImpl): DebugRepository

    @Binds
    fun provideEmotionsRepository(repository: EmotionsRepositoryImpl): EmotionsRepository

    @Binds
    fun provideActivityRepository(repository: ActivityRepositoryImpl): ActivityRepository

    @Binds
    fun providePendingUploadRepository(repository: PendingUploadRepositoryImpl): PendingUploadRepository

    /**
     * The method is named for call-to-action and the implementation lives in the calltoaction
     * package, but the bound interface is OnboardingCardsRepository.
     */
    @Binds
    fun provideCallToActionRepository(repository: OnboardingCardsRepositoryImpl): OnboardingCardsRepository

    @Binds
    fun provideServerStatusRepository(repository: ServerStatusRepositoryImpl): ServerStatusRepository

    @Binds
    fun provideSubscriptionRepository(repository: SubscriptionRepositoryImpl): SubscriptionRepository

    /**
     * Like the other bindings, GiftingRepositoryImpl must be constructible by Dagger, or the graph
     * fails to compile.
     */
    @Binds
    fun provideGiftingRepository(repository: GiftingRepositoryImpl): GiftingRepository

}
