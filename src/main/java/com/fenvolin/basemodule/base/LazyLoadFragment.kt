package com.fenvolin.basemodule.base

/**
 * Fragment that loads its data only when first shown: lazyLoad runs once, on the first onVisible.
 * Visibility follows the resumed state (ViewPager2 and FragmentStateAdapter resume only the shown
 * page) and hide/show through the FragmentManager.
 */
abstract class LazyLoadFragment : BaseFragment() {

    private var mIsFirstVisible = true
    private var mIsVisible = false

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            dispatchVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment can stay resumed, so hide/show is reported here as well.
        if (isResumed) {
            dispatchVisible(!hidden)
        }
    }

    private fun dispatchVisible(visible: Boolean) {
        if (mIsVisible == visible) return
        mIsVisible = visible
        if (visible) {
            val isFirstVisible = mIsFirstVisible
            mIsFirstVisible = false
            if (isFirstVisible) {
                lazyLoad()
            }
            onVisible(isFirstVisible)
        } else {
            onInvisible()
        }
    }

    /**
     * 首次可见时加载数据，只调用一次
     */
    abstract fun lazyLoad()

    /**
     * 每次可见时调用
     * @param isFirstVisible 是否首次可见
     */
    open fun onVisible(isFirstVisible: Boolean) {
    }

    /**
     * 每次不可见时调用
     */
    open fun onInvisible() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view loads again.
        mIsFirstVisible = true
        mIsVisible = false
    }
}
