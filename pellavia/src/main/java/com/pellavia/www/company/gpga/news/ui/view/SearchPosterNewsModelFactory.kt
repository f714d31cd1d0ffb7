/*
 * Returns the NewsViewModel scoped to the given fragment through ViewModelProvider, so repeated
 * invokes during that fragment's lifetime share one instance.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

class SearchPosterNewsModelFactory(
    private val fragment: SearchPosterListFragment
) : () -> NewsViewModel {

    override fun invoke(): NewsViewModel {
        return ViewModelProvider(fragment)[NewsViewModel::class.java]
    }
}
