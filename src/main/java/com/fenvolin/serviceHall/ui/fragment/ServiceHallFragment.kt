/*
 * Acts as the service hall's entry screen: five tappable areas share one onClick that dispatches
 * on view id to a route. The record, recharge and card-loss entries first check login; when logged
 * out they start the login flow and return without navigating. Both card-application entries skip
 * the login check and open one shared route, told apart by a type string extra.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.FragmentServiceHallNewBinding
import com.fenvolin.serviceHall.viewmodel.ServiceHallViewModel

class ServiceHallFragment : BaseBindingFragment<FragmentServiceHallNewBinding, ServiceHallViewModel>(), View.OnClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_service_hall_new
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Pads the top container by the status bar height, so its content is not drawn under the
        // status bar.
        mBinding.llTopContainer.setPadding(0, statusBarHeight, 0, 0)
        mBinding.llServiceRecord.setOnClickListener(this)
        mBinding.clPhysicalCard.setOnClickListener(this)
        mBinding.clElectricCard.setOnClickListener(this)
        mBinding.clCardReissue.setOnClickListener(this)
        mBinding.clCardRecharge.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_service_record -> gotoRecordActivity()
            // The electric and physical entries reach the same screen. Only the
            // "type_apply_online" value differs.
            R.id.cl_electric_card -> gotoApplyOnlineActivity("TYPE_ELECTRIC_CARD")
            R.id.cl_physical_card -> gotoApplyOnlineActivity("TYPE_PHYSICAL_CARD")
            R.id.cl_card_recharge -> gotoCardRechargeActivity()
            R.id.cl_card_reissue -> gotoCardLostActivity()
        }
    }

    // 查看历史记录
    private fun gotoRecordActivity() {
        // Returning right after startLogin means the user must tap again once logged in; the
        // target screen is not reopened automatically.
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        ARouter.getInstance().build("/service_hall/native/onlineAllRecord").navigation()
    }

    // 申领电子卡、实体卡
    private fun gotoApplyOnlineActivity(type: String) {
        ARouter.getInstance().build("/service_hall/native/specialCard")
            .withString("type_apply_online", type)
            .navigation()
    }

    // 线上充值
    private fun gotoCardRechargeActivity() {
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        ARouter.getInstance().build("/service_hall/native/onlineRecharge")
            .navigation()
    }

    // 卡挂失
    private fun gotoCardLostActivity() {
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        ARouter.getInstance().build("/service_hall/native/cardLost").navigation()
    }

}
