/*
 * Shows an employee card screen that fetches the card summary and the function list each time it
 * resumes, and lets view model observers draw the results. The summary decides whether the prompt
 * row offers opening a card or viewing its details, and stores that choice in the row's tag. When
 * the card is open, the summary observer asks for card details, and their observer hides the
 * prompt and shows name, gender and ID number. Function entries fill a horizontally paged grid,
 * whose PageListener callbacks rebuild and highlight the indicator dots. Row and grid clicks go
 * through gotoDetail and gotoOpenCode, which read the last cached summary.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.adapter.ItemFuncAdapter
import com.fenvolin.usercenter.databinding.ActivityEmployeeCardBinding
import com.fenvolin.usercenter.model.EmployeeCardSummary
import com.fenvolin.usercenter.viewmodel.EmployeeViewModel

class EmployeeCardActivity : BaseBindingActivity<ActivityEmployeeCardBinding, EmployeeViewModel>(), View.OnClickListener, PagerGridLayoutManager.PageListener {


    /**
     * Created in initAdapter from initViews, so it exists before the list observer calls setList.
     */
    private var mAdapter: ItemFuncAdapter? = null
    /**
     * Currently shown grid page, kept so initIndicatorPoint can redraw the selected dot when the
     * dots are rebuilt.
     */
    private var mCurrentIndex = 0
    /**
     * Page count last reported by the layout manager; it bounds the dot loop in onPageSelect.
     */
    private var mFunPageSize = 0
    /**
     * Latest summary from the observer. While it is null, gotoDetail and gotoOpenCode skip their
     * "not opened" checks.
     */
    private var mCardSummary: EmployeeCardSummary? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_employee_card
    }

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so the data is fetched again whenever the activity
        // comes back to the foreground.
        mViewModel?.cardSummary()
        mViewModel?.getMessageList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Top padding equals statusBarHeight so the header sits below the status bar, with 12
        // converted through getPx on each side.
        mBinding.clTopContainer.setPadding(12.getPx(), statusBarHeight, 12.getPx(), 0)

        initAdapter()
        mBinding.llOpenCardPrompt.setOnClickListener(this)
        mBinding.llAudit.setOnClickListener(this)
        mBinding.llOpenCode.setOnClickListener(this)
        mBinding.ivReturn.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mViewModel?.mEmployeeCardSummary?.observe(this) {
            mCardSummary = it
            it?.run {
                if (it.openCard) {
                    mBinding.llOpenCardPrompt.visibility = View.VISIBLE
                    mBinding.tvOpenCardPrompt.text = "已开通电子员工卡"
                    // The tag is what handleViewClick reads to pick the route for this row.
                    mBinding.llOpenCardPrompt.tag = "detail"

                    mBinding.llCardNo.visibility = View.VISIBLE
                    mBinding.tvCardNo.text = it.cardNo
                    // Details are requested only for opened cards; their observer below then hides
                    // this prompt again.
                    mViewModel?.cardDetail()
                } else {
                    mBinding.llOpenCardPrompt.visibility = View.VISIBLE
                    mBinding.tvOpenCardPrompt.text = "开通电子员工卡"
                    mBinding.llOpenCardPrompt.tag = "open"

                }

                // Posts true on the "open_employee_code" bus key on every summary emission where
                // openCode is set, not only the first.
                if (openCode) {
                    LiveDataBus.getInstance().with("open_employee_code", Boolean::class.java).postValue(true)
                }

            }

        }

        mViewModel?.mEmployeeCardDetail?.observe(this) {
            if (it != null) {
                // The prompt the summary observer just showed is hidden once details arrive,
                // because details are requested only after an opened summary.
                mBinding.llOpenCardPrompt.visibility = View.GONE

                mBinding.llName.visibility = View.VISIBLE
                mBinding.tvName.text = it.name

                mBinding.llGender.visibility = View.VISIBLE
                mBinding.tvGender.text = it.sex

                mBinding.llIdNo.visibility = View.VISIBLE
                mBinding.tvIdNo.text =it.idCard
            }
        }

        mViewModel?.mMessageList?.observe(this) {
            // Up to 4 entries use a 1×4 grid at height 70. For example, 6 entries get a 2×4 grid
            // at 140, filling one page of 8 slots, and 10 entries spill onto a second page.
            if (it.size <= 4) {
                val params = mBinding.rvGridView.layoutParams
                params.height = 70.getPx()
                mBinding.rvGridView.layoutParams = params

                val layoutManager = PagerGridLayoutManager(
                        1, 4,
                        PagerGridLayoutManager.HORIZONTAL
                )
                // Each new manager gets the listener, so page count and page changes keep reaching
                // onPageSizeChanged and onPageSelect.
                layoutManager.setPageListener(this)
                mBinding.rvGridView.layoutManager = layoutManager
            } else {
                val params = mBinding.rvGridView.layoutParams
                params.height = 140.getPx()
                mBinding.rvGridView.layoutParams = params

                val layoutManager = PagerGridLayoutManager(
                        2, 4,
                        PagerGridLayoutManager.HORIZONTAL
                )
                layoutManager.setPageListener(this)
                mBinding.rvGridView.layoutManager = layoutManager
            }
            mAdapter?.setList(it)
        }
    }

    private fun initAdapter() {
        mAdapter = ItemFuncAdapter(R.layout.item_func_area)
        mBinding.rvGridView.adapter = mAdapter

        val snapHelper = PagerGridSnapHelper()
        // Makes flings stop on page boundaries of the paged grid.
        snapHelper.attachToRecyclerView(mBinding.rvGridView)

        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfigBlock
            val url = item.detailUrl
            // These two native URLs are handled here so they go through the summary checks in
            // gotoDetail and gotoOpenCode; every other entry is passed to SchemeUtils.
            if (url == "shiyan://start/native/cardInfoDetail") {
                gotoDetail()
            } else if (url == "shiyan://start/native/employeeOpenCode") {
                gotoOpenCode()
            } else {
                SchemeUtils.startPage(item)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_open_card_prompt -> {
                handleViewClick(v)
            }

            R.id.ll_open_code -> {
                gotoOpenCode()
            }
            R.id.ll_audit -> {
                gotoDetail()
            }

            R.id.iv_return -> {
                finish()
            }
        }
    }

    private fun handleViewClick(v: View?) {
        // Until a summary arrives, the tag is neither "open" nor "detail", so the click does
        // nothing.
        var value = v?.tag

        if (value == "open") {
            // For a card that is not yet opened, starts the OCR route with the bind type and card
            // type "5021".
            ARouter.getInstance().build("/service_hall/OcrActivity").run {
                withString("ocr_type", "TYPE_BIND_EMPLOYEE_CARD")
                withString("card_type", "5021")
                navigation()
            }
        } else if (value == "detail") {
            gotoDetail()
        }
    }

    private fun gotoDetail() {
        // Blocks only when a summary is known and says the card is not opened. With a null summary
        // it navigates with a null card_no.
        if (mCardSummary != null && !mCardSummary!!.openCard) {
            ToastUtil.showShort("请先完成绑卡")
            return
        }

        var postcard = ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
            .withString("card_type", "5021")
        postcard.withString("card_no", mCardSummary?.cardNo).navigation()
    }

    private fun gotoOpenCode() {

        if (mCardSummary != null && !mCardSummary!!.openCard) {
            ToastUtil.showShort("请先开通电子员工卡")
            return
        }

        // If the summary already has a code, this opens the same detail page as gotoDetail.
        // Otherwise checkStatus 0 or 2 opens the result page with that status and reason, 1 does
        // nothing, and any other value, including null, opens the open-card page.
        if (mCardSummary?.openCode == true) {
            var postcard = ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
                .withString("card_type", "5021")
            postcard.withString("card_no", mCardSummary?.cardNo).navigation()
        } else {

            when (mCardSummary?.checkStatus) {
                0 -> {
                    ARouter.getInstance().build("/user_center/OpenEmployeeCardResultActivity").withString("open_code_reason", mCardSummary?.reason).withInt("open_code_result", 0).withString("card_no", mCardSummary?.cardNo).navigation()
                }
                1 -> {
                }
                2 -> {
                    ARouter.getInstance().build("/user_center/OpenEmployeeCardResultActivity").withString("open_code_reason", mCardSummary?.reason).withInt("open_code_result", 2).withString("card_no", mCardSummary?.cardNo).navigation()
                }
                else -> {
                    ARouter.getInstance().build("/user_center/OpenEmployeeCardActivity").withString("card_no", mCardSummary?.cardNo).navigation()
                }
            }

        }
    }

    /**
     * Shows the dots only for more than one page, then removes and recreates one dot per page.
     */
    private fun initIndicatorPoint(funcPageSize: Int) {
        if (funcPageSize > 1) {
            mBinding.llIndicator.visibility = View.VISIBLE
        } else {
            mBinding.llIndicator.visibility = View.GONE
        }
        mBinding.llIndicator.removeAllViews()
        for (index in 0 until funcPageSize) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(2.getPx(), 0, 2.getPx(), 0)
            imageView.layoutParams = params

            // Uses mCurrentIndex so the highlighted dot is kept when the page count changes.
            if (mCurrentIndex == index) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
            mBinding.llIndicator.addView(imageView)
        }

        // Posted so the redraw and relayout run after the current layout pass that added the dots.
        mBinding.llIndicator.post {
            mBinding.llIndicator.invalidate()
            mBinding.llIndicator.requestLayout()
        }
    }

    override fun onPageSizeChanged(pageSize: Int) {
        mFunPageSize = pageSize
        initIndicatorPoint(pageSize)
    }

    override fun onPageSelect(pageIndex: Int) {
        mCurrentIndex = pageIndex
        for (index in 0 until mFunPageSize) {
            // Assumes the dots built by initIndicatorPoint for mFunPageSize pages are all present.
            val imageView = mBinding.llIndicator.getChildAt(index) as ImageView
            if (pageIndex == index) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

}
