/*
 * Runs a route-planning screen that keeps three child fragments (home, place search, plan result)
 * in fr_content and shows exactly one at a time. Header events drive the view model: focusing an
 * input picks the edit target and opens search, while typing, editor actions and reverse start
 * searches or swap the route. The view model's start and end locations fill the header texts, bus
 * events "HISTORY_PLAN" and "PICK_LOCATION" start plans, and each new linePlanInfos value switches
 * to the result fragment. showFragment and onBackPressed dereference all three fragment fields
 * with !!, so initFragment must fill them first.
 */
package com.fenvolin.buslineplan.fragment

import android.os.Bundle
import android.view.View
import com.amap.api.services.core.PoiItem
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.d
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.FragmentLinePlanBinding
import com.fenvolin.buslineplan.model.TravelHistory
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel
import com.fenvolin.common.core.LiveDataBus

class LinePlanFragment : BaseBindingFragment<FragmentLinePlanBinding, LinePlanViewModel>() {
    /**
     * Cached child fragments, filled by initFragment and reused by showFragment and onBackPressed.
     */
    private var mLinePlanHomeFragment: LinePlanHomeFragment? = null
    private var mPoiSearchFragment: PoiSearchFragment? = null
    private var mLinePlanResultFragment: LinePlanResultFragment? = null

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_line_plan
    }

    /**
     * Set in initViews from the arguments; only MODE_NORMAL shows the back arrow.
     */
    private var mode = MODE_NO_BACK_BUTTON

    companion object {
        const val MODE_NO_BACK_BUTTON = 0
        const val MODE_NORMAL = 1
        private const val MODE_ARG_PARAM = "mode"
        /**
         * A null mode leaves arguments null, so initViews falls back to MODE_NO_BACK_BUTTON; for
         * example, newInstance(MODE_NORMAL) stores 1 and shows the back arrow.
         */
        fun newInstance(mode: Int? = null): LinePlanFragment {
            val args = mode?.let {
                val args = Bundle()
                args.putInt(MODE_ARG_PARAM, it)
                args
            }
            return LinePlanFragment().apply {
                arguments = args
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, and 0 equals MODE_NO_BACK_BUTTON, so a
        // missing key and missing arguments give the same result.
        mode = arguments?.getInt(MODE_ARG_PARAM) ?: MODE_NO_BACK_BUTTON
        mBinding.headerView.mIvBack.visibility =
            if (mode == MODE_NORMAL) View.VISIBLE else View.GONE
        initFragment()
        mBinding.headerView.registerListener {
            onFocusGone { v, direction ->
                d("当前失去焦点是" + v.text)
            }
            onFocus { v, direction ->
                mViewModel?.setCurrentEditTarget(direction)
                showFragment("PoiSearchFragment")
            }
            onReverseListener {
                mViewModel?.reverseLine(it)
            }
            onEditorAction {
                mViewModel?.poiSearch(it)
            }
            // Only the field recorded as currentEditTarget searches; text changes in the other
            // field are ignored.
            afterTextChangedListener { direction, text ->
                if (direction == mViewModel?.currentEditTarget) {
                    // Clearing an input also clears the chosen location (1 = start, 2 = end)
                    if (text.isNullOrEmpty()) {
                        when (direction) {
                            1 -> mViewModel?.startLocation?.value = null
                            2 -> mViewModel?.endLocation?.value = null
                        }
                    }
                    // A null text is searched as an empty string.
                    mViewModel?.poiSearch(text ?: "")
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // While search is visible, back returns to home, drops header focus and consumes the
        // event; otherwise the base class decides.
        if (!mPoiSearchFragment!!.isHidden) {
            showFragment("LinePlanHomeFragment")
            mBinding.headerView.clearFocus()
            return true
        }
        return super.onBackPressed()
    }

    override fun initData() {
        mViewModel?.getCurrentLocation()
        mViewModel?.startLocation?.observe(this, {
            mBinding.headerView.startLocation = it?.title
        })
        mViewModel?.endLocation?.observe(this, {
            mBinding.headerView.endLocation = it?.title
        })
        val historyPlan =
            LiveDataBus.getInstance().with("HISTORY_PLAN", TravelHistory::class.java)
        historyPlan.observe(this) {
            // The !! assumes the bus never delivers a null history.
            mViewModel?.startPlan(it!!)
        }
        LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java)
            .observe(this, {
                mViewModel?.quickStartPlan(it)
            })

        // Each plan result clears the header focus so the inputs stop editing, then shows the
        // result fragment.
        mViewModel?.linePlanInfos?.observe(this, {
            mBinding.headerView.clearFocus()
            showFragment("LinePlanResultFragment")
        })
    }

    private fun initFragment() {
        // The lookup order is the cached field, then a fragment already held by
        // childFragmentManager under the same tag (such as after recreation), then a new instance,
        // so no tag is added twice.
        mLinePlanHomeFragment = mLinePlanHomeFragment
            ?: childFragmentManager.findFragmentByTag("LinePlanHomeFragment") as? LinePlanHomeFragment
            ?: LinePlanHomeFragment()
        mPoiSearchFragment = mPoiSearchFragment
            ?: childFragmentManager.findFragmentByTag("PoiSearchFragment") as? PoiSearchFragment
            ?: PoiSearchFragment()
        mLinePlanResultFragment = mLinePlanResultFragment
            ?: childFragmentManager.findFragmentByTag("LinePlanResultFragment") as? LinePlanResultFragment
            ?: LinePlanResultFragment()
        val beginTransaction = childFragmentManager.beginTransaction()
        // All three adds go in one transaction and are skipped for fragments that are already
        // added.
        if (!mLinePlanHomeFragment!!.isAdded) beginTransaction.add(
            R.id.fr_content,
            mLinePlanHomeFragment!!,
            "LinePlanHomeFragment"
        )
        if (!mPoiSearchFragment!!.isAdded) beginTransaction.add(R.id.fr_content, mPoiSearchFragment!!, "PoiSearchFragment")
        if (!mLinePlanResultFragment!!.isAdded) beginTransaction.add(
            R.id.fr_content,
            mLinePlanResultFragment!!,
            "LinePlanResultFragment"
        )
        beginTransaction.commit()
        // A separate transaction after the commit shows home and hides the other two.
        showFragment("LinePlanHomeFragment")
    }

    /**
     * Each branch shows one fragment and hides the other two in a single commit; an unknown tag
     * changes nothing.
     */
    fun showFragment(tag: String) {
        when (tag) {
            "LinePlanHomeFragment" -> {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.show(mLinePlanHomeFragment!!)
                beginTransaction.hide(mPoiSearchFragment!!)
                beginTransaction.hide(mLinePlanResultFragment!!)
                beginTransaction.commit()
            }
            "PoiSearchFragment" -> {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.show(mPoiSearchFragment!!)
                beginTransaction.hide(mLinePlanHomeFragment!!)
                beginTransaction.hide(mLinePlanResultFragment!!)
                beginTransaction.commit()
            }
            "LinePlanResultFragment" -> {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.show(mLinePlanResultFragment!!)
                beginTransaction.hide(mLinePlanHomeFragment!!)
                beginTransaction.hide(mPoiSearchFragment!!)
                beginTransaction.commit()
            }
        }
    }
}
