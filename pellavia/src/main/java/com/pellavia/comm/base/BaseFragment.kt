package com.pellavia.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper
import com.therouter.TheRouter

/**
 * Page base: the binding from the type argument, TheRouter's autowired fields, initView and
 * initData once the view exists, and lazyData on the first resume (pages in a pager load when
 * first shown).
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    private var loaded = false

    /** Whether this page is the one the user sees now. */
    val mBarProxy = BarProxy()

    inner class BarProxy {
        val isUIVisible: Boolean get() = isResumed && !isHidden
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TheRouter.inject(this)
        autowire(this)
        loaded = false
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (immersionBarEnabled()) initImmersionBar()
        if (!loaded) {
            loaded = true
            lazyData()
        }
    }

    open fun initView() {}

    open fun initData() {}

    open fun lazyData() {}

    open fun immersionBarEnabled(): Boolean = false

    open fun initImmersionBar() {}

    fun getNavigationBarColor(): Int = SkinHelper.getColor(R.color.bg_color)

    /** Returns true when the page handled back itself. */
    open fun onBackPressed(): Boolean = false
}
