/*
 * Streams a SearchView's text edits as an Observable, installing a listener on subscribe, passing
 * on only text left unchanged for 400 ms, and clearing the listener on dispose.
 */
package com.melmelin.extensions

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun SearchView.onTextChange(): Observable<String> = Observable
    .create<String> { emitter ->

        val listener = object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is sent as an empty string, so subscribers never see null.
                emitter.onNext(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        }

        setOnQueryTextListener(listener)
    }
    .debounce(400L, TimeUnit.MILLISECONDS)
    .doOnDispose { setOnQueryTextListener(null) }
