// Stand-in for the video trimmer library (com.video.trimmer, JitPack only); it is not served here.
package com.video.trimmer.interfaces

import java.io.File

interface OnTrimVideoListener {
    fun getResult(file: File)
    fun onError(message: String)
    fun onInfo(info: String)
    fun cancelAction()
}
