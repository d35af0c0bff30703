package com.melmelin.extension

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The current text first, then the text after every change, until the collector stops.
 */
fun TextView.afterTextChanges(): Flow<CharSequence?> = flow {
    val texts = MutableSharedFlow<CharSequence?>(extraBufferCapacity = Int.MAX_VALUE)
    val watcher = doAfterTextChanged { texts.tryEmit(it) }
    try {
        emit(text)
        emitAll(texts)
    } finally {
        removeTextChangedListener(watcher)
    }
}

/**
 * The current text first, then the text as each change is made, until the collector stops.
 */
fun TextView.textChanges(): Flow<CharSequence?> = flow {
    val texts = MutableSharedFlow<CharSequence?>(extraBufferCapacity = Int.MAX_VALUE)
    val watcher = doOnTextChanged { text, _, _, _ -> texts.tryEmit(text) }
    try {
        emit(text)
        emitAll(texts)
    } finally {
        removeTextChangedListener(watcher)
    }
}
