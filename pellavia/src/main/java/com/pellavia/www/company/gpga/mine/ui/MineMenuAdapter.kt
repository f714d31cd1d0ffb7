/*
 * Binds menu rows: a title colored from the skin and, on the night-mode row only, a switch
 * mirroring SkinHelper.darkMode.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.view.View
import android.widget.CompoundButton
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ItemMineMenuBinding

/** The mine menu; the night-mode row has a switch that reports to [onToggle]. */
class MineMenuAdapter : BaseBindingAdapter<MineMenuItem, ItemMineMenuBinding>() {
    /**
     * A no-op by default, so the switch does nothing unless a handler is set.
     */
    var onToggle: (CompoundButton, MineMenuItem, Boolean) -> Unit = { _, _, _ -> }

    override fun convert(holder: BindingViewHolder<ItemMineMenuBinding>, item: MineMenuItem) = holder.binding {
        titleTv.setText(item.titleId)
        titleTv.setTextColor(SkinHelper.getColor(R.color.primaryText))
        nightSwitch.visibility = if (item.titleId == R.string.night_mode) View.VISIBLE else View.GONE
        // The listener is cleared before isChecked is set. Setting the state while rebinding, as
        // after each theme change, then never reaches onToggle.
        nightSwitch.setOnCheckedChangeListener(null)
        nightSwitch.isChecked = SkinHelper.darkMode
        nightSwitch.setOnCheckedChangeListener { button, checked -> onToggle(button, item, checked) }
    }
}
