/*
 * Lists the user's collected bus lines and refreshes their rows with real-time data from
 * LineCollectionViewModel. initViews builds the adapter and then asks the view model for real-time
 * data, while initData observes two LiveData streams. The collected-lines observer fills both the
 * adapter and a local copy. The real-time observer hands the new data to the adapter and
 * re-submits that copy so the rows redraw with it. Child clicks on the collect and remind icons
 * only flip each icon's selected state.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.LineCollectionAdapter
import com.fenvolin.buslive.databinding.ActivityLineCollectionBinding
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.viewmodel.LineCollectionViewModel

class LineCollectionActivity: BaseBindingActivity<ActivityLineCollectionBinding, LineCollectionViewModel>(), OnItemChildClickListener {

    /**
     * Local copy of the last collected-lines emission. It stays empty until mCollectedLines emits,
     * so real-time data that arrives first sets an empty list.
     */
    private var mCollectLineList: MutableList<CollectedLine> = mutableListOf()
    private var mAdapter: LineCollectionAdapter? = null

    override fun getLayoutRes() = R.layout.activity_line_collection

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initAdapter()
        mViewModel?.getCollectedLineRealTimeData()
    }

    override fun initData() {
        mViewModel?.mRealTimeLiveData?.observe(this,
            Observer { newData ->
                mAdapter?.setRealTimeData(newData)
                // Re-sets the cached list so every row rebinds against the real-time data just
                // stored.
                mAdapter?.setList(mCollectLineList)
            })
        mViewModel?.mCollectedLines?.observe(this, Observer {
            mAdapter?.setList(it)
            mCollectLineList.clear()
            mCollectLineList.addAll(it)
        })
    }

    private fun initAdapter() {
        mAdapter = LineCollectionAdapter(R.layout.item_line_collection)
        mBinding.rvCollectLineList.adapter = mAdapter
        mBinding.rvCollectLineList.addItemDecoration(SpaceItemDecoration(12.getPx()))
        mAdapter?.addChildClickViewIds(R.id.iv_collect, R.id.iv_remind)
        mAdapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_collect ->{
                // Only the icon's selected state changes here; no view model call is made.
                view.isSelected =!view.isSelected
            }
            R.id.iv_remind ->{
                view.isSelected =!view.isSelected
            }
        }
    }

    override fun getDefaultTitle() = "线路收藏"
}
