package com.melmelin.feature.uploadmoment

class UploadPickerMimeTypes {

    companion object {
        // Supported video file extensions: .avi, .mov, .mp4, .mpg, .wmv,
        // .divx, 3gp, 3gpp, .aac, .flv, .ogg, .vob, .asf, .mxf,
        // .wav, .webm, .m4v, .mts, .mpeg, .quicktime
        val supportedImages = arrayOf("image/jpg", "image/jpeg", "image/png", "image/gif", "image/bmp",
                "image/tif", "video/avi", "video/mov", "video/mp4", "video/mpg", "video/wmv",
                "video/divx", "video/3gp", "video/3gpp", "video/aac", "video/flv", "video/ogg",
                "video/vob", "video/asf", "video/mxf", "video/wav", "video/webm", "video/m4v",
                "video/mts", "video/mpeg", "video/quicktime")
    }
}
