/*
 * Streams a Spinner's selected positions as an Observable; subscribing replaces the Spinner's
 * item-selected listener and cancelling sets it to null.
 */
package com.melmelin.extensions

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import io.reactivex.Observable

fun Spinner.onItemSelected(): Observable<Int> = Observable
  .create<Int> {
    val callback = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        // Position 0 has its shown text recolored and is still emitted like any other position;
        // nothing is recolored when the row view is null or not a TextView.
        if (position == 0) {
          (view as? TextView)?.setTextColor(Color.parseColor("#61000000"))
        }
        it.onNext(position)
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
    onItemSelectedListener = callback
    it.setCancellable { onItemSelectedListener = null }
  }
