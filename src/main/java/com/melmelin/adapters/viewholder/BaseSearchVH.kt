/*
 * Base holder for Entry rows, whose SearchAdapterView listener is optional and defaults to null.
 */
package com.melmelin.adapters.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.melmelin.models.Entry

abstract class BaseSearchVH(parent: ViewGroup,
							@LayoutRes layoutId: Int,
							adapterView: SearchAdapterView? = null) : BaseViewHolder<Entry, SearchAdapterView?>(parent, layoutId, adapterView)
