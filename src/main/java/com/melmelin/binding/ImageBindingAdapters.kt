/*
 * Binding adapters that load album covers, entry thumbnails and avatars into ImageViews with
 * Picasso. Strings that CacheKey.isWebFile accepts load with NetworkPolicy.OFFLINE, so only copies
 * already in Picasso's cache appear. Other strings are treated as local file paths and load only
 * when the file exists. Blank URLs either leave the view untouched or, through baseAlbumPhotoUrl,
 * show a grey empty-photo state.
 */
package com.melmelin.binding

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import com.melmelin.R
import com.melmelin.helpers.CacheKey
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.transformation.GrayScaleTransformation
import com.melmelin.model.AlbumEntryType
import com.melmelin.model.DisplayableAlbum
import java.io.File

@BindingAdapter("albumPhotoUrl")
fun ImageView.albumPhotoUrl(albumPhotoUrl: String?) {
    baseAlbumPhotoUrl(albumPhotoUrl)
}

@BindingAdapter("albumCover")
fun ImageView.albumCover(album: DisplayableAlbum) {
    // A null cover type shows the same grey empty-photo state that baseAlbumPhotoUrl uses for a
    // blank URL.
    if (album.coverType == null) {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setBackgroundColor(ContextCompat.getColor(context, R.color.greyish))
        setImageResource(R.drawable.ic_empty_photo)
    } else {
        album.coverType?.let { type ->
            when (type) {
                AlbumEntryType.TEXT -> {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_note_bubble))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.mariGold))
                }
                AlbumEntryType.PHOTO, AlbumEntryType.VIDEO -> {
                    // Locked albums still show their cover, passed through
                    // GrayScaleTransformation.
                    if (album.locked) {
                        baseAlbumPhotoUrl(album.coverPhotoUrl, GrayScaleTransformation())
                    } else {
                        baseAlbumPhotoUrl(album.coverPhotoUrl)
                    }
                }
                else -> {
                }
            }
        }
    }
}

@BindingAdapter("entryUrl")
fun ImageView.smallEntryUrl(url: String?) {
    // Null or blank URLs and missing local files leave the view as it was, so it keeps whatever it
    // last showed.
    if (!url.isNullOrBlank()) {
        val drawable = ColorDrawable(ContextCompat.getColor(context, R.color.placeHolder))
        scaleType = ImageView.ScaleType.CENTER_CROP
        if (CacheKey.isWebFile(url)) {
            // With OFFLINE, the colour placeholder stays when nothing is cached. RGB_565 uses two
            // bytes per pixel and has no alpha.
            Picasso.with(context)
                .load(url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .placeholder(drawable)
                .config(Bitmap.Config.RGB_565)
                .into(this)
        } else {
            val file = File(url)
            if (file.exists()) {
                Picasso.with(context)
                    .load(file)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(drawable)
                    .error(android.R.drawable.stat_notify_error)
                    .into(this)
            }
        }
    }
}

@BindingAdapter("avatarUrl")
fun ImageView.avatarUrl(url: String?) {
    // Local paths are never loaded here; only cached web images are shown, cropped to a circle.
    if (!url.isNullOrBlank() && CacheKey.isWebFile(url)) {
        Picasso.with(context)
            .load(url)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .transform(CircleImageTransformation())
            .into(this)
    }
}

private fun ImageView.baseAlbumPhotoUrl(url: String?, transformation: Transformation? = null) {
    // creator stays null when a local file is missing. The safe calls below then skip the load,
    // leaving the previous image but with crop scaling and no background.
    var creator: RequestCreator? = null
    if (!url.isNullOrBlank()) {
        scaleType = ImageView.ScaleType.CENTER_CROP
        background = null
        if (CacheKey.isWebFile(url)) {
            creator = Picasso.with(context)
                .load(url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ic_download)
        } else {
            val file = File(url)
            if (file.exists()) {
                creator = Picasso.with(context)
                    .load(file)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ic_download)
                    .error(android.R.drawable.stat_notify_error)
            }
        }
        // The transformation has to be set before into() starts the request. transform changes
        // this same RequestCreator, so its return value can be ignored.
        transformation?.let {creator?.transform(it)}
        creator?.into(this)
    } else {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setBackgroundColor(ContextCompat.getColor(context, R.color.greyish))
        setImageResource(R.drawable.ic_empty_photo)
    }
}

@BindingAdapter("srcVector")
fun setSrcVector(view: ImageView, @DrawableRes drawable: Int) {
    view.setImageResource(drawable)
}
