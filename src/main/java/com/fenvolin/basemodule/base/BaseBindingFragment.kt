/*
 * Fragment base on LazyLoadFragment that inflates its data-binding layout in onCreateView and
 * binds a view model later, in initDataBinding. The view model is resolved from initViewModel or
 * from the second type argument, as in BaseBindingActivity. createViewModel scopes it to the host
 * activity, so fragments of one activity that ask for the same class share one instance.
 */
package com.fenvolin.basemodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : LazyLoadFragment() {
    var mViewModel: VM? = null
    var mViewModelId = 0
    lateinit var mBinding: V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the root to container itself.
        mBinding = DataBindingUtil.inflate<V>(inflater, getLayoutRes(), container, false)
        return mBinding.root
    }

    override fun initDataBinding() {
        mViewModel = initViewModel()
        if (mViewModel == null) {
            val modelClass: Class<VM> = if (javaClass.genericSuperclass is ParameterizedType) {
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }
            mViewModel = createViewModel(this@BaseBindingFragment, modelClass)
        }
        mViewModelId = getInitVariableId()
        mBinding.setVariable(mViewModelId, mViewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The view model observes the fragment's lifecycle, while the binding follows the view's
        // lifecycle, so LiveData updates to the layout stop once the view is destroyed.
        mViewModel?.let { lifecycle.addObserver(it) }
        mViewModel?.attachView()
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
     * The fragment argument is not used; requireActivity throws if the fragment is not attached.
     */
    open fun <T : ViewModel> createViewModel(fragment: Fragment?, cls: Class<T>?): T {
        return ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(cls!!)
    }

    /**
     * Empty by default; subclasses override it to load data on demand.
     */
    override fun lazyLoad() {

    }
}
