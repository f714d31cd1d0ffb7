/*
 * Gives each screen the view binding named by its subclass's type argument, found by reflection,
 * and the toolbar's title and back button. onCreate fills the autowired fields first and then
 * inflates and sets the content view. Only after that do initView and initData run, in that order,
 * so both can use the binding and the injected values.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pellavia.comm.R
import com.pellavia.comm.databinding.LayoutToolbarBinding
import com.therouter.TheRouter

/**
 * Screen base: inflates the binding named by the type argument, lets TheRouter fill the
 * autowired fields, then runs initView and initData.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    /**
     * Looked up on first use, which comes after setContentView. It stays null when the layout has
     * no view with the toolbar id, and the title and back calls then do nothing.
     */
    private val toolbar by lazy { findViewById<android.view.View>(R.id.toolbar)?.let { LayoutToolbarBinding.bind(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        autowire(this)
        binding = inflateBinding(javaClass, layoutInflater)
        setContentView(binding.root)
        toolbar?.toolbarBackIv?.setOnClickListener { onBackPressed() }
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    fun setToolBartTitle(@StringRes title: Int) = setToolBartTitle(getString(title))

    fun setToolBartTitle(title: String) {
        toolbar?.toolbarTitleTv?.text = title
    }
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the ViewBinding that [cls] names as its type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(cls: Class<*>, inflater: LayoutInflater, parent: android.view.ViewGroup? = null): VB {
    // Walks up from the concrete class. For ErrorActivity, the first generic superclass,
    // BaseActivity<ActErrorBinding>, already names the binding.
    var type: java.lang.reflect.Type? = cls.genericSuperclass
    var c: Class<*> = cls
    while (true) {
        val arg = (type as? java.lang.reflect.ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
        if (arg != null) {
            return (arg as Class<*>).getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as VB
        }
        c = c.superclass
        type = c.genericSuperclass
    }
}
