/*
 * Activity base that, from getRootView, inflates a data-binding layout, obtains a view model and
 * binds it into the layout. The view model comes from initViewModel if that is overridden.
 * Otherwise it comes from the second type argument of the subclass's direct generic superclass,
 * falling back to BaseViewModel, and is scoped to this activity.
 */
package com.fenvolin.basemodule.base

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    private var mViewModelId = 0

    // Read both as mBinding and as getMBinding(); the property's own getter gets another JVM name.
    @get:JvmName("mBindingValue")
    lateinit var mBinding: V
    fun getMBinding(): V = mBinding
    var mViewModel: VM? = null

    override fun getRootView(): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutRes(), null, false)
        mViewModel = initViewModel()
        if (mViewModel == null) {
            // Index 1 is VM: a subclass declared as Foo : BaseBindingActivity<FooBinding, FooVM>
            // yields FooVM.
            val modelClass: Class<VM> = if (javaClass.genericSuperclass is ParameterizedType) {
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }
            mViewModel = createViewModel(this, modelClass)
        }
        // getInitVariableId must return the variable id declared in the layout, or setVariable
        // binds nothing.
        mViewModelId = getInitVariableId()
        mBinding.setVariable(mViewModelId, mViewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.lifecycleOwner = this
        // The view model is added as an observer of the activity lifecycle before attachView is
        // called.
        mViewModel?.let { lifecycle.addObserver(it) }
        mViewModel?.attachView()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    abstract fun getInitVariableId(): Int

    open fun initViewModel(): VM? {
        return null
    }

    /**
     * The provider is keyed to the activity, so repeated calls with the same class return the same
     * instance across configuration changes.
     */
    fun <T : ViewModel> createViewModel(activity: FragmentActivity?, cls: Class<T>?): T {
        return ViewModelProvider(
            activity!!,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(cls!!)
    }

}
