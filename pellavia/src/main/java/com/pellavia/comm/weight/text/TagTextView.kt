package com.pellavia.comm.weight.text

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pellavia.comm.entity.TagEntity

/** A tag's text, on the background its TagEntity asks for. */
class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    companion object {
        /** A rounded background in the tag's colour, with its border when it has one. */
        @JvmStatic
        fun createTagDrawable(context: Context, tag: TagEntity) = GradientDrawable().apply {
            val dp = context.resources.displayMetrics.density
            cornerRadius = 2 * dp
            setColor(if (tag.backgroundColor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(tag.backgroundColor))
            if (!tag.borderColor.isNullOrEmpty()) setStroke(maxOf(1, (dp / 2).toInt()), Color.parseColor(tag.borderColor))
        }
    }
}
