/*
 * Creates a new SpecialColumnAdapter on every call of invoke.
 */
package com.pellavia.www.company.gpga.news.ui.view

object SpecialColumnAdapterFactory : () -> SpecialColumnAdapter {
    override fun invoke(): SpecialColumnAdapter {
        return SpecialColumnAdapter()
    }
}
