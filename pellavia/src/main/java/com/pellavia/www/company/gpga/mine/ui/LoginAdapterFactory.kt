/*
 * Factory function object that returns a new MineLoginAdapter on every call.
 */
package com.pellavia.www.company.gpga.mine.ui

object LoginAdapterFactory : () -> MineLoginAdapter {

    override fun invoke(): MineLoginAdapter {
        return MineLoginAdapter()
    }
}
