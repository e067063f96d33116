/*
 * Activity base whose onCreate applies a transparent status bar with dark icons, resolves its view
 * model, then calls initViews and initData in that order. The view model comes from initViewModel
 * if that is overridden. Otherwise it comes from the first type argument of the direct generic
 * superclass, or from BaseViewModel.
 */
package com.fenvolin.basemodule.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseComponentActivity<VM : BaseViewModel> : AppCompatActivity() {

    var mViewModel: VM? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar() //透明状态栏
            .statusBarDarkFont(true)
            .init()
        mViewModel = initViewModel()
        if (mViewModel == null) {
            // Index 0 here, because VM is this class's only type argument.
            val modelClass: Class<VM> = if (javaClass.genericSuperclass is ParameterizedType) {
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }
            mViewModel = createViewModel(modelClass)
        }
        // Runs after mViewModel is set, so views can read it.
        initViews(savedInstanceState)
        initData()
    }

    protected abstract fun initViews(savedInstanceState: Bundle?)

    open fun initData() {}


    open fun initViewModel(): VM? {
        return null
    }

    // 通过反射来获取 vm
    fun <T : ViewModel> createViewModel(cls: Class<T>?): T {
        // The provider is scoped to this activity, so the same class yields the same instance
        // across configuration changes.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(cls!!)
    }
}
