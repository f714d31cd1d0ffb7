/*
 * On dialog confirmation, stores the chosen DiggEntity on the activity, then starts DiggWorker's
 * post for the activity's specialId; the dialog itself is left untouched.
 */
package com.pellavia.www.company.gpga.news.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.entity.DiggEntity
import com.pellavia.comm.works.DiggWorker

class SpecialDiggConfirmAction(private val activity: SpecialActivity) :
    (MaterialDialog, DiggEntity) -> Unit {
    override fun invoke(dialog: MaterialDialog, entity: DiggEntity) {
        activity.digg = entity
        DiggWorker.startPostDigg(activity, id = "${activity.specialId}")
    }
}
