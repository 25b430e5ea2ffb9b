/*
 * Base activity whose setContentView inflates the layout through data binding, stores that binding
 * for subclasses, then calls initView and initData in that order, so both run only after binding
 * is set.
 */
package com.jtjsb.barrage.base

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivityKt<T : ViewDataBinding?> : AppCompatActivity() {
    var binding: T? = null

    abstract fun initView()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun setContentView(layoutResID: Int) {
        val b: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        binding = b as T
        super.setContentView(b.root)
        initView()
        initData()
    }
}
