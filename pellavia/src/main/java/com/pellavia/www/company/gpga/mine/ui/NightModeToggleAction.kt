/*
 * Toggle callback for menu switches that writes the checked state to SkinHelper.darkMode when the
 * item's title is night_mode.
 */
package com.pellavia.www.company.gpga.mine.ui

import android.widget.CompoundButton
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.mine.R

object NightModeToggleAction : (CompoundButton, MineMenuItem, Boolean) -> Unit {

    override fun invoke(
            buttonView: CompoundButton,
            item: MineMenuItem,
            isChecked: Boolean
    ) {
        // Any other titleId matches no branch, so nothing happens.
        when (item.titleId) {
            R.string.night_mode -> {
                SkinHelper.darkMode = isChecked
            }
        }
    }
}
