/*
 * Shows the route plans for the current search under a row of strategy tabs, both driven by
 * LinePlanViewModel. The tab row is built in initViews from strategyList and highlights the tab at
 * mCurrentStrategyIndex. Tapping another tab restyles the two affected tabs, calls startPlan with
 * that strategy's value and then stores the new index. Results arrive through linePlanInfos and
 * replace the adapter's list, and tapping a plan passes its position to toLinePlanDetail.
 */
package com.fenvolin.buslineplan.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter
import com.fenvolin.buslineplan.databinding.FragmentLinePlanResultBinding
import com.fenvolin.buslineplan.model.LinePlanStrategy
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel

class LinePlanResultFragment : BaseBindingFragment<FragmentLinePlanResultBinding, LinePlanViewModel>() {
    private lateinit var mAdapter: LinePlanResultListAdapter
    companion object {
        const val TAG = "LinePlanResultFragment"
    }

    override fun getLayoutRes() = R.layout.fragment_line_plan_result

    override fun getInitVariableId() = 0

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mAdapter = LinePlanResultListAdapter()
        mBinding.rvPlanList.adapter = mAdapter
        initIndicatorView()
        mAdapter.setOnItemClickListener { _, _, position ->
            mViewModel?.toLinePlanDetail(position)
        }
    }

    override fun initData() {
        mViewModel?.linePlanInfos?.observe(this) {
            // A null or empty result clears the list and shows a short toast, so plans from the
            // previous strategy do not stay on screen.
            if (it.isNullOrEmpty()) {
                mAdapter.setList(null)
                mAdapter.notifyDataSetChanged()
                ToastUtil.showShort("暂时无法规划出具体的线路方案")
            } else {
                mAdapter.setList(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    //方案选择
    private fun initIndicatorView() {
        // 生成tab栏数组
        val tabList = mViewModel?.strategyList
        val tabCount = tabList?.size ?: 0
        // Old tabs are removed before the empty check, so a rebuild never duplicates tabs and an
        // empty strategy list leaves the row blank.
        mBinding.llIndicator.removeAllViews()
        if (tabList.isNullOrEmpty()) {
            return
        }

        for (i in 0 until tabCount) {
            val item: LinePlanStrategy = tabList[i]
            val indicatorItem: View = View.inflate(context, R.layout.line_search_indicator_item, null)
            val tvName: TextView = indicatorItem.findViewById(R.id.tv_name)
            val vCurrentTag: View = indicatorItem.findViewById(R.id.v_current_tag)

            // If mViewModel is null, this compares null with i, which is false, so no tab is
            // highlighted.
            val isCurrent = mViewModel?.mCurrentStrategyIndex == i

            tvName.text = item.strategyName
            tvName.textSize = if (isCurrent) 16f else 14f
            tvName.setTextColor(resources.getColor(if (isCurrent) R.color.c_text_normal_black else R.color.text_normal_gray))
            tvName.paint.isFakeBoldText = isCurrent
            vCurrentTag.visibility = if (isCurrent) View.VISIBLE else View.GONE



            indicatorItem.tag = i
            indicatorItem.setOnClickListener {
                val position: Int = it.tag as Int
                // Tapping the tab that is already selected does nothing, so the same plan is not
                // requested again.
                if (mViewModel?.mCurrentStrategyIndex == position) {
                    return@setOnClickListener
                }
                val oldNum: Int = mBinding.llIndicator.childCount
                val oldCache: Int = mViewModel!!.mCurrentStrategyIndex
                // Both indexes must be below the child count. For example, with 3 tabs, current 0
                // and a tap on tab 2: oldNum is 3, oldCache 0 and position 2. Tab 0 is reset to
                // 14sp gray, tab 2 becomes 16sp black bold with its marker shown, and startPlan
                // gets tabList[2].strategyValue. If either index is out of range, nothing is
                // restyled, no request is sent and the index stays as it was.
                if (!(oldCache >= oldNum || position >= oldNum)) {
                    val oldChild: View = mBinding.llIndicator.getChildAt(oldCache)
                    val newChild: View = mBinding.llIndicator.getChildAt(position)

                    val oldName: TextView = oldChild.findViewById(R.id.tv_name)
                    val oldFlag: View = oldChild.findViewById(R.id.v_current_tag)
                    oldName.setTextColor(resources.getColor(R.color.text_normal_gray))
                    oldName.textSize = 14f
                    oldName.paint.isFakeBoldText = false
                    oldFlag.visibility = View.GONE

                    val newName: TextView = newChild.findViewById(R.id.tv_name)
                    val newFlag: View = newChild.findViewById(R.id.v_current_tag)
                    newName.setTextColor(resources.getColor(R.color.c_text_normal_black))
                    newName.textSize = 16f
                    newName.paint.isFakeBoldText = true
                    newFlag.visibility = View.VISIBLE

                    // The strategy is taken from the tabList reference read when the tabs were
                    // built, and the stored index changes only after startPlan is called.
                    val strategy = tabList[position]
                    //请求规划接口
                    mViewModel?.startPlan(strategy.strategyValue)
                    // 更新缓存位置
                    mViewModel?.mCurrentStrategyIndex = position
                }

            }

            //公交方案选择指示器布局参数
            val indicatorParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each tab wraps its content, is centered, and gets 8.px margins on both sides.
            indicatorParams.gravity = Gravity.CENTER
            indicatorParams.leftMargin = 8.px
            indicatorParams.rightMargin = 8.px
            mBinding.llIndicator.addView(indicatorItem, indicatorParams)
        }
    }

}
