/*
 * Lays a layout's single child under an error label, an empty label and a centred spinner, and
 * keeps exactly one of the four visible. onFinishInflate builds the three extra views once the
 * layout's child exists, so getView and setViewState only see all four views after inflation has
 * finished.
 */
package com.pellavia.comm.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pellavia.comm.R

/**
 * Shows one of four states over its content (the child given in the layout): 0 content,
 * 1 error (tap to retry), 2 empty, 3 loading.
 */
class StateView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Indexed by state number; every slot stays null until onFinishInflate fills it.
     */
    private val views = arrayOfNulls<View>(4)

    override fun onFinishInflate() {
        super.onFinishInflate()
        views[0] = getChildAt(0)
        views[1] = label(R.string.state_error)
        views[2] = label(R.string.state_empty)
        views[3] = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
        setViewState(0)
    }

    private fun label(text: Int) = TextView(context).apply {
        setText(text)
        gravity = Gravity.CENTER
        this@StateView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getView(state: Int): View? = views.getOrNull(state)

    /**
     * A state outside 0..3, such as 5, matches no index and so hides all four views.
     */
    fun setViewState(state: Int) = views.forEachIndexed { i, v -> v?.visibility = if (i == state) VISIBLE else GONE }
}
