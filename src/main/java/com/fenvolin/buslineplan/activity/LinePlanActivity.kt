package com.fenvolin.buslineplan.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.ActivityLinePlanBinding
import com.fenvolin.buslineplan.fragment.LinePlanFragment
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel
import com.fenvolin.common.core.LiveDataBus

/**
 * Route planning as a screen of its own: hosts LinePlanFragment (with its back button) in
 * fl_content. A place handed in as pick_location becomes the destination, through the
 * PICK_LOCATION channel the fragment listens on.
 */
class LinePlanActivity : BaseBindingActivity<ActivityLinePlanBinding, LinePlanViewModel>() {

    @JvmField
    var pickLocation: PoiItem? = null

    private var mLinePlanFragment: LinePlanFragment? = null
    private var mStarted = false

    override fun getLayoutRes() = R.layout.activity_line_plan

    override fun getInitVariableId() = 0

    override fun getTitleBarType() = 0

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mLinePlanFragment = supportFragmentManager.findFragmentById(R.id.fl_content) as? LinePlanFragment
        if (mLinePlanFragment == null) {
            mLinePlanFragment = LinePlanFragment.newInstance(LinePlanFragment.MODE_NORMAL)
            supportFragmentManager.beginTransaction().add(R.id.fl_content, mLinePlanFragment!!).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment has its views and observers from its first start on.
        if (mStarted) return
        mStarted = true
        mLinePlanFragment?.mBinding?.headerView?.registerListener {
            onBackListener { finish() }
        }
        // Posted after the fragment observes the channel, so that it gets this place.
        pickLocation?.let {
            LiveDataBus.instance.with("PICK_LOCATION", PoiItem::class.java).value = it
        }
    }
}
