/*
 * Swaps a list's adapter for one that inflates a fixed number of unbound rows of the given layout,
 * and keeps the real adapter aside until hide puts it back. On the lifecycle's destroy event the
 * list reference is dropped, so a later hide only clears the stored adapter.
 */
package com.pellavia.www.company.gpga.news.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView

/** Shows rows of a skeleton layout in a list while its first page loads, then gives the list its adapter back. */
class SkeletonProxy {
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Rows are never bound, so each one shows the layout exactly as inflated. The count defaults
     * to 8.
     */
    fun showRecyclerViewSkeleton(rv: RecyclerView, lifecycle: Lifecycle, adapter: RecyclerView.Adapter<*>, @LayoutRes layoutRes: Int, count: Int = 8) {
        recyclerView = rv
        this.adapter = adapter
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount() = count
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) recyclerView = null })
    }

    fun hide() {
        // Assigns the real adapter only when some other adapter is in place.
        recyclerView?.let { if (it.adapter !== adapter) it.adapter = adapter }
        recyclerView = null
        adapter = null
    }
}
