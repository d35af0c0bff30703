/*
 * Builds FFmpeg argument arrays. "-i" and the source path always come first. After them comes a
 * fixed flag string with the caller's options and output path, split on whitespace so each token
 * is a separate argument.
 */
package com.melmelin.util

fun scaleVideoFFmpegArgs(sourceVideo: String,
                         widthScale: Double,
                         heightScale: Double,
                         options: String,
                         outputFile: String): Array<String> {

    val defaultArgs = arrayOf("-i", sourceVideo)
    // The scale values are truncated to whole pixels, so 640.9 becomes 640. An empty options
    // string leaves a double space, which the replace collapses before splitting.
    val format = "-vf scale=${widthScale.toInt()}:${heightScale.toInt()} -c:a copy -qscale:v 5 -strict -2 -y $options $outputFile"
            .replace("\\s+".toRegex(), " ")
            .split("\\s+".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

    return defaultArgs + format
}

fun trimVideoFFmpegArgs(sourceVideo: String,
                         options: String,
                         outputFile: String): Array<String> {

    val defaultArgs = arrayOf("-i", sourceVideo)
    // Stream copy keeps both audio and video without re-encoding, and -y overwrites an existing
    // output file.
    val format = "-vcodec copy -acodec copy -y %s %s"
            .format(options, outputFile)
            .replace("\\s+".toRegex(), " ")
            .split("\\s+".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

    return defaultArgs + format
}
