/*
 * Gives subclasses a lazily built video player config backed by a disk cache, a Dagger activity
 * component built from the application's component, and two injected publish processors for
 * fragment and permission results. Injection runs in the one-argument onCreate, so injected fields
 * are unset until then. setLoading shows or hides a progress overlay only once a subclass has
 * assigned progressBar.
 */
package com.melmelin.base

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmelin.base.di.activity.ActivityComponent
import com.melmelin.base.di.activity.ActivityModule
import com.melmelin.base.di.activity.DaggerActivityComponent
import com.melmelin.base.di.activity.FragmentResult
import com.melmelin.base.di.activity.RxPermissionResult
import com.melmelin.base.model.base.FragmentResultEntity
import com.melmelin.base.model.base.PermissionResultEntity
import com.melmelin.global.Application
import com.melmelin.util.CacheDataSourceFactory
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.MediaSourceBuilder
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {

    val config: Config by lazy {

        // The two sizes work out to 1000 MiB and 100 MiB.
        val tinyCacheDataSourceFactory =
            CacheDataSourceFactory(
                this,
                1024L * 1024 * 1000,
                1024L * 1024 * 100)

        // The looping media source builder makes played media repeat.
        Config.Builder(this)
            .setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
            .setDataSourceFactory(tinyCacheDataSourceFactory)
            .build()
    }

    /**
     * Reading this also forces config, since the module takes it, and the cast fails unless the
     * app's Application subclass is com.melmelin.global.Application.
     */
    val activityComponent: ActivityComponent by lazy {
        // Recreate ActivityComponent for every Activity
        DaggerActivityComponent.builder()
            .applicationComponent((application as Application).applicationComponent)
            .activityModule(ActivityModule(this, config))
            .build()
    }

    lateinit var progressBar: ConstraintLayout

    @Inject
    @FragmentResult
    lateinit var fragmentResultProcessor: PublishProcessor<FragmentResultEntity<*>>

    @Inject
    @RxPermissionResult
    lateinit var permissionResultProcessor: PublishProcessor<PermissionResultEntity>

    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Activity's default here calls the one-argument onCreate, so injection still happens.
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    open fun setLoading(isLoading: Boolean) {

        // Returns quietly when no layout has set progressBar.
        if(!::progressBar.isInitialized) {
            return
        }

        if(isLoading) progressBar.visibility = View.VISIBLE
        else progressBar.visibility = View.GONE
    }

}
