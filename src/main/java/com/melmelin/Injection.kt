/*
 * Builds the app's repositories, services and view-model factories by hand from a Context, with no
 * injection framework. The view-model factory methods at the bottom of the chain call the
 * repository providers, which call the service providers and AppOpenHelper.getInstance, so one
 * call wires the whole graph. Some objects come from a getInstance method on their own class,
 * which decides whether one is reused. Others, such as JournalRepository, FollowingRepository and
 * ArticleRepository, are built new on each call. destroy clears the instances of five of these
 * classes.
 */
package com.melmelin

import android.content.Context
import com.melmelin.api.ArticleService
import com.melmelin.api.AuthService
import com.melmelin.api.RxAuthService
import com.melmelin.api.TagService
import com.melmelin.apis.JournalApi
import com.melmelin.data.ChildDataSource
import com.melmelin.data.CoroutinesDispatcherProvider
import com.melmelin.data.JournalDataSource
import com.melmelin.data.PetDataSource
import com.melmelin.data.SyncTransaction
import com.melmelin.data.UserDataSource
import com.melmelin.data.local.AlbumDataSource
import com.melmelin.data.local.AlbumLocalDataSource
import com.melmelin.data.local.AppOpenHelper
import com.melmelin.data.local.ChildLocalDataSource
import com.melmelin.data.local.EntryLocalDataSource
import com.melmelin.data.local.JournalLocalDataSource
import com.melmelin.data.local.PetsLocalDataSource
import com.melmelin.data.local.SmartAlbumDataSource
import com.melmelin.data.local.SmartAlbumLocalDataSource
import com.melmelin.data.local.UserLocalDataSource
import com.melmelin.data.remote.ArticleRemoteDataSource
import com.melmelin.feed.data.FeedInMemoryDataSource
import com.melmelin.feed.data.FeedLocalFactory
import com.melmelin.feed.data.FeedRemoteDataSource
import com.melmelin.feed.data.FeedRepository
import com.melmelin.feed.data.api.FeedService
import com.melmelin.library.settings.AppSettings
import com.melmelin.library.settings.Settings
import com.melmelin.model.UserSession
import com.melmelin.model.hasJournalWithNoAds
import com.melmelin.model.getMyWritableJournal
import com.melmelin.models.Journal
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.ArticleRepository
import com.melmelin.repository.AuthRepository
import com.melmelin.repository.ChildRepository
import com.melmelin.repository.EntryRepository
import com.melmelin.repository.FollowingRepository
import com.melmelin.repository.JournalRepository
import com.melmelin.repository.PetRepository
import com.melmelin.repository.RxAuthRepository
import com.melmelin.repository.UserRepository
import com.melmelin.util.AppExecutors
import com.melmelin.viewmodel.AlbumsViewModelFactory
import com.melmelin.viewmodel.CalendarViewModelFactory
import com.melmelin.viewmodel.ChecklistViewModelFactory
import com.melmelin.viewmodel.FeedViewModelFactory
import com.melmelin.viewmodel.SharedViewModelFactory
import com.melmelin.viewmodel.MelmelinViewModelFactory

object Injection {

    /**
     * Only wraps AuthRepository.getInstance, so whether the passed service and executors are used
     * or an earlier instance is returned is up to that method.
     */
    fun provideAuthRepository(authService: AuthService, appExecutors: AppExecutors): AuthRepository {
        return AuthRepository.getInstance(authService, appExecutors)
    }

    fun provideRxAuthRepository(authService: RxAuthService, appExecutors: AppExecutors): RxAuthRepository {
        return RxAuthRepository.getInstance(authService, appExecutors)
    }

    fun provideAlbumRepository(smartAlbumDataSource: SmartAlbumDataSource, albumDataSource: AlbumDataSource, tagService: TagService, appExecutors: AppExecutors): AlbumRepository {
        return AlbumRepository.getInstance(smartAlbumDataSource, albumDataSource, tagService, appExecutors)
    }

    fun provideAuthService(context: Context): AuthService {
        return AuthService.getInstance(context)
    }

    fun provideRxAuthService(context: Context): RxAuthService {
        return RxAuthService.getInstance(context)
    }
    fun provideTagService(context: Context): TagService {
        return TagService.getInstance(context)
    }

    /**
     * Each call builds a new JournalApi and a new SyncTransaction over the app's content resolver
     * and the fixed string, so callers do not share one FollowingRepository.
     */
    fun provideFollowingRepository(context: Context): FollowingRepository {
        val api = JournalApi(context)
        val contentResolver = context.contentResolver
        val syncTransaction = SyncTransaction(contentResolver, "com.melmelin.uploadcontentprovider")
        return FollowingRepository(api, syncTransaction)
    }

    /**
     * EntryRepository is obtained through getInstance, but the EntryLocalDataSource passed in is
     * built new on each call.
     */
    fun provideEntryRepository(openHelper: AppOpenHelper): EntryRepository {
        return EntryRepository.getInstance(EntryLocalDataSource(openHelper))
    }

    /**
     * Unlike the entry repository above, a new JournalRepository and data source are built on
     * every call.
     */
    fun provideJournalRepository(openHelper: AppOpenHelper): JournalRepository {
        return JournalRepository(JournalLocalDataSource(openHelper))
    }

    /**
     * Returned as the Settings.Factory type, so callers depend only on that interface and not on
     * AppSettings.
     */
    fun provideSettingsFactory(context: Context): Settings.Factory {
        return AppSettings.Factory(context)
    }

    /**
     * Each call creates its own AppExecutors. The auth, following and entry repositories built
     * here are then passed to MelmelinViewModelFactory.getInstance.
     */
    fun provideViewModelFactory(context: Context): MelmelinViewModelFactory {
        val appExecutors = AppExecutors()
        val repo = provideAuthRepository(provideAuthService(context), appExecutors)
        val followingRepository = provideFollowingRepository(context)
        // The open helper comes from AppOpenHelper.getInstance, the same call every other provider
        // here goes through.
        val entryRepository = provideEntryRepository(provideAppOpenHelper(context))
        return MelmelinViewModelFactory.getInstance(repo, followingRepository, entryRepository)
    }

    /**
     * Both album data sources get the same open helper, and a new AppExecutors is made for each
     * call.
     */
    fun provideAlbumsViewModelFactory(context: Context): AlbumsViewModelFactory {
        val openHelper = provideAppOpenHelper(context)
        val appExecutors = AppExecutors()
        val repo = provideAlbumRepository(
                SmartAlbumLocalDataSource(openHelper), AlbumLocalDataSource(openHelper), provideTagService(context), appExecutors)
        return AlbumsViewModelFactory.getInstance(repo)
    }

    fun provideCalendarViewModelFactory(context: Context): CalendarViewModelFactory {
        return CalendarViewModelFactory.getInstance(
                provideJournalRepository(provideAppOpenHelper(context)),
                provideSettingsFactory(context))
    }

    /**
     * The session decides how the local feed part is set up: its writable journal becomes the
     * owner, and ads are on unless the session has a journal with no ads. For example, if
     * hasJournalWithNoAds is true, adEnabled is false.
     */
    fun provideFeedViewModelFactory(context: Context, session: UserSession): FeedViewModelFactory {
        val service = FeedService.getInstance(context)
        val remoteDataSource = FeedRemoteDataSource(service)
        val inMemoryDataSource = FeedInMemoryDataSource()
        val dispatcherProvider = CoroutinesDispatcherProvider()
        val localFactory = provideFeedLocalFactory(session.getMyWritableJournal(), !session.hasJournalWithNoAds(), context)

        // The repository combines four sources: the remote service, a new in-memory cache, the
        // session-specific local factory and the coroutine dispatcher provider.
        val repository = FeedRepository(remoteDataSource, inMemoryDataSource, localFactory, dispatcherProvider)
        return FeedViewModelFactory.getInstance(repository)
    }

    /**
     * ownerJournal is nullable, so a session with no writable journal still gets a local factory.
     */
    fun provideFeedLocalFactory(ownerJournal: Journal?, adEnabled: Boolean, context: Context): FeedLocalFactory {
        val dataSource = JournalLocalDataSource(provideAppOpenHelper(context))
        return FeedLocalFactory(ownerJournal, adEnabled, dataSource)
    }

    /**
     * Each call builds a new repository and remote data source over the article service from
     * getInstance.
     */
    fun provideArticleRepository(context: Context) =
            ArticleRepository(ArticleRemoteDataSource(provideArticleService(context)))

    fun provideArticleService(context: Context) = ArticleService.getInstance(context)

    /**
     * The factory is built directly, not through getInstance, so each call gets a new factory
     * bound to the given checklistItemId.
     */
    fun provideChecklistItemViewModelFactory(context: Context, checklistItemId: Long): ChecklistViewModelFactory {
        val articleRepository = provideArticleRepository(context)
        return ChecklistViewModelFactory(checklistItemId, articleRepository)
    }

    fun provideAppOpenHelper(context: Context): com.melmelin.data.local.AppOpenHelper {
        return AppOpenHelper.getInstance(context)
    }

    /**
     * provideAppOpenHelper is called once for each of the four local repositories. Auth here uses
     * the Rx variant, with its own new AppExecutors.
     */
    fun provideSharedViewModelFactory(context: Context): SharedViewModelFactory {
        val appExecutors = AppExecutors()
        val journalRepository = provideJournalRepository(provideAppOpenHelper(context))
        val childRepository = provideChildRepository(provideAppOpenHelper(context))
        val userRepository = provideUserRepository(provideAppOpenHelper(context))
        val petRepository = providePetsRepository(provideAppOpenHelper(context))
        val authRepository = provideRxAuthRepository(provideRxAuthService(context), appExecutors)
        return SharedViewModelFactory(
                context,
                journalRepository, userRepository, childRepository, petRepository, authRepository
        )
    }

    /**
     * Private, and in this object it is called only from provideSharedViewModelFactory.
     */
    private fun provideUserRepository(openHelper: AppOpenHelper): UserRepository {
        return UserRepository(UserLocalDataSource(openHelper))
    }

    fun provideChildRepository(openHelper: AppOpenHelper): ChildRepository {
        return ChildRepository(ChildLocalDataSource(openHelper))
    }

    fun providePetsRepository(openHelper: AppOpenHelper): PetRepository {
        return PetRepository(PetsLocalDataSource(openHelper))
    }

    /**
     * Releases the held instances of these five classes only. Auth, entry, open-helper and the
     * other factories are not reset by this call.
     */
    fun destroy() {
        FeedService.destroyInstance()
        TagService.destroyInstance()
        AlbumRepository.destroyIntance()
        FeedViewModelFactory.destroyInstance()
        AlbumsViewModelFactory.destroyInstance()
    }
}
