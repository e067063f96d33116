/*
 * Shows point-of-interest search results or saved history in one list and hands the user's choice
 * to the shared view model to start a route plan. Three sources feed that choice: a list tap, the
 * current-location row, and a map picker opened for a result. The view model's searchPoiResult
 * drives the list, and a reusable clear-history footer is attached only while non-empty history is
 * shown.
 */
package com.fenvolin.buslineplan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.basemodule.extension.navigation
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.SearchPoiAdapter
import com.fenvolin.buslineplan.databinding.FragmentPoiSearchBinding
import com.fenvolin.buslineplan.model.PoiListModel
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel

class PoiSearchFragment : BaseBindingFragment<FragmentPoiSearchBinding, LinePlanViewModel>() {
    companion object {
        const val TAG = "PoiSearchFragment"
    }

    private lateinit var mAdapter: SearchPoiAdapter
    private var clearView: View? = null
    private lateinit var startMapLocationPickLauncher: ActivityResultLauncher<Intent>

    override fun getInitVariableId(): Int = 0
    override fun getLayoutRes(): Int = R.layout.fragment_poi_search

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // A result without a data intent is ignored; otherwise the picked PoiItem goes to
        // tryStartPlan with false.
        startMapLocationPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data == null) return@registerForActivityResult
                val poiItem = it.data?.getParcelableExtra<PoiItem>("map_location_pick_result")
                mViewModel?.tryStartPlan(poiItem, false)
            }
        mAdapter = SearchPoiAdapter()
        mBinding.historyRecyclerView.adapter = mAdapter
        // Both history rows and live results start planning with the tapped PoiItem.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as PoiItem
            mViewModel?.startPlan(item)
        }

        mBinding.layoutPickAddress.llCurrentLocation.clickWithTrigger {
            mViewModel?.tryStartPlan()
        }
        mBinding.layoutPickAddress.llMapLocationPick.clickWithTrigger {
            val postcard = ARouter.getInstance().build("/bus_line_plan/MapLocationPickActivity")
                .withInt("map_location_pick_type", mViewModel!!.getCurrentEditTarget())
            navigation(startMapLocationPickLauncher, requireContext(), postcard)
        }
    }

    override fun initData() {
        mViewModel?.searchPoiResult?.observe(this){
            mAdapter.setList(it.isHistory, it.data)
            // Null or empty data removes any footer and skips the rest, so an empty list never
            // shows a clear-history button.
            if (it.data.isNullOrEmpty()) {
                //清空历史按钮
                clearView?.let {
                    mAdapter.removeFooterView(it)
                }
                return@observe
            }
            if (it.isHistory) {
                //添加清空历史按钮
                if (clearView == null) {
                    clearView = LayoutInflater.from(context).inflate(R.layout.layout_history_footer_view, mBinding.historyRecyclerView, false)
                    clearView!!.setOnClickListener {
                        mViewModel?.clearPoiHistory()
                    }
                }
                // History can be posted again while the footer is already attached, so this check
                // avoids adding it twice.
                if (!mAdapter.hasFooterLayout()) {
                    mAdapter.addFooterView(clearView!!)
                }
            } else {
                //清空历史按钮
                clearView?.let {
                    mAdapter.removeFooterView(it)
                }
            }
        }
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // History is requested on every visibility, and its result arrives through the
        // searchPoiResult observer.
        mViewModel?.getPoiHistory()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // The enter flag alone picks the animation; transit and nextAnim are ignored.
        return if (enter) AnimationUtils.loadAnimation(activity, R.anim.`in`) else AnimationUtils.loadAnimation(activity, R.anim.out)
    }

}
