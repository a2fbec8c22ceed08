package com.lanmefen.pistons.utils

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The list behind an adapter: `var data: List<T> by AdapterDataRefreshDelegate(listOf())`.
 * Each assignment stores the new list and redraws the whole adapter.
 */
class AdapterDataRefreshDelegate<T>(initial: List<T>) :
    ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> {

    private var data: List<T> = initial

    override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): List<T> = data

    override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: List<T>) {
        data = value
        thisRef.notifyDataSetChanged()
    }
}
