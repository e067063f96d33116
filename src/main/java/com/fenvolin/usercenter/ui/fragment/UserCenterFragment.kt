/*
 * Shows the user's profile page: login state, avatar, names and staff-only entries, and routes
 * each tap to another screen or an in-app link. Becoming visible, the login, logout and user-info
 * events from LiveDataBus, and the staff-check result all end in updateUserInfo. That method
 * redraws the header from UserInfoManager and the staff flag cached in CacheDataUtil. The staff
 * check in the view model writes that cached flag before asking for a redraw. All taps share one
 * onClick with a 600 ms debounce, and most account screens first check login and otherwise start
 * the login flow.
 */
package com.fenvolin.usercenter.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ktx.statusBarHeight
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.FragmentUserCenterBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

class UserCenterFragment : BaseBindingFragment<FragmentUserCenterBinding, UserViewModel>(),
    View.OnClickListener {

    /**
     * Binds the view model to the layout's vm variable.
     */
    override fun getInitVariableId() = BR.vm

    override fun getLayoutRes() = R.layout.fragment_user_center

    /**
     * Redraws on every visibility, so changes made on other screens while this one was hidden show
     * up on return.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        updateUserInfo()
    }

    /**
     * Current top-bar style, so the scroll callback only restyles on crossing the threshold. It
     * starts false, meaning opaque, so the first scroll event at or below the threshold switches
     * the bar to transparent.
     */
    private var mIsTransparentBar = false
    /**
     * Time of the last accepted click; dropped clicks leave it unchanged.
     */
    private var clickTimestamp = 0L
    private val clickDelay = 600L

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Sizes the placeholder view to the status bar height, so the content below it starts
        // under the status bar.
        val layoutParams = mBinding.vStatusBarPalcehoder.layoutParams
        layoutParams.height = statusBarHeight
        mBinding.vStatusBarPalcehoder.layoutParams = layoutParams

        // Example: scrollY 200 above 60.px gives a white bar with a title; scrolling back to 10
        // clears the title and makes the bar transparent. The flag stops repeated setter calls
        // while scrolling stays on one side.
        mBinding.customScrollview.setOnScrollLister { _, scrollY, _, _ ->
            if(scrollY > 60.px){
                if (mIsTransparentBar) {
                    mBinding.llTopBar.setBackgroundColor(Color.WHITE)
                    mBinding.tvTitle.text = "我的"
                    mIsTransparentBar = false
                }
            }else{
                if (!mIsTransparentBar) {
                    mBinding.llTopBar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.tvTitle.text = ""
                    mIsTransparentBar = true
                }
            }
        }

        // Every view here shares this fragment as listener, and onClick dispatches on the view id.
        mBinding.tvLoginName.setOnClickListener(this)
        mBinding.tvNickName.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.llRideRecord.setOnClickListener(this)
        mBinding.llMyCard.setOnClickListener(this)
        mBinding.llMyShare.setOnClickListener(this)
        mBinding.llMyAbout.setOnClickListener(this)
        mBinding.llMyHotline.setOnClickListener(this)
        mBinding.ivSetting.setOnClickListener(this)
        mBinding.llMyMessage.setOnClickListener(this)
        mBinding.llMyAddress.setOnClickListener(this)
        mBinding.llUserManual.setOnClickListener(this)
        mBinding.clInnerWorkPlatform.setOnClickListener(this)
        mBinding.llMyCoupon.setOnClickListener(this)
        mBinding.llGoodList.setOnClickListener(this)
        mBinding.llCustomBus.setOnClickListener(this)

        // Staff status is only queried when logged in; for a later login, the LOGIN_SUCCESS
        // observer runs the query.
        if (UserInfoManager.isLogin) {
            mViewModel?.checkClerk()
        }
    }

    override fun initData() {
        // After login only the staff check runs, because its result observer calls updateUserInfo
        // anyway.
        LiveDataBus.instance.with("LOGIN_SUCCESS", LoginInfoNew::class.java)
            .observe(this, {
                mViewModel?.checkClerk()
            })
        // Logout and profile edits only need a redraw from the current UserInfoManager state.
        LiveDataBus.instance.with("LOGOUT", Boolean::class.java).observe(this, {
            updateUserInfo()
        })
        LiveDataBus.instance.with("USER_INFO_UPDATE", LoginInfoNew::class.java)
            .observe(this, {
                updateUserInfo()
            })
        // The flag is cached before updateUserInfo runs, because that method reads staff
        // visibility from CacheDataUtil; swapping the order would redraw with the previous value.
        mViewModel?.mCheckClerkLiveData?.observe(this, {
            if (it) {
                CacheDataUtil.setInnerWorker(true)
                mBinding.innerWorkerTag.visibility = View.VISIBLE
                mBinding.innerWorkerTag.setImageResource(R.drawable.icon_inner_worker_tag)
                mBinding.clInnerWorkPlatform.visibility = View.VISIBLE
            } else {
                CacheDataUtil.setInnerWorker(false)
                mBinding.innerWorkerTag.visibility = View.GONE
                mBinding.clInnerWorkPlatform.visibility = View.GONE
            }
            updateUserInfo()
        })
    }

    override fun onClick(v: View?) {
        // One window covers all views. Example: a click at t=1000 is accepted, one at t=1400 is
        // dropped (400 < 600), and one at t=1700 is accepted.
        if (System.currentTimeMillis() - clickTimestamp < clickDelay) {
            return
        }
        clickTimestamp = System.currentTimeMillis()
        when (v?.id) {
            // The login name, avatar and nickname all open the same profile screen, behind the
            // login check.
            R.id.tv_login_name, R.id.iv_avatar, R.id.tv_nick_name -> {
                gotoUserInfo()
            }
            R.id.ll_ride_record -> {//骑行记录
                SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__A4A5338&page=pages/rideHistory/index?action=redirect&auth=1")
            }
            R.id.ll_my_card -> {//卡包
                gotoCardPack()
            }
            R.id.ll_my_share -> {//分享
                gotoShare()
            }
            R.id.ll_my_about -> {//关于
                SchemeUtils.startCommonJump(AppConfig.ABOUT_US_URL)
            }
            R.id.ll_my_hotline -> {//客服热线
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. If the fragment is detached, activity is null and nothing starts.
                val phoneIntent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + getString(R.string.my_hotline_tel))
                phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                phoneIntent.data = data
                activity?.startActivity(phoneIntent)
            }
            R.id.iv_setting -> {//设置
                ARouter.getInstance().build("/user_center/SettingActivity")
                    .navigation()
            }
            R.id.ll_my_message -> {//消息
                gotoNotice()
            }
            R.id.ll_my_address -> {//地址管理
                gotoAddressList()
            }
            R.id.ll_user_manual -> {//用户手册
                ToastUtil.showShort("建设中")
            }
            // Acts only when the view's tag is "not_cert"; see handleInnerWorkerTag.
            R.id.inner_worker_tag -> {//内部工作人员
                handleInnerWorkerTag(v)
            }
            R.id.cl_inner_work_platform -> {//内部工作人员
                ARouter.getInstance().build("/user_center/InnerWorkPlatformActivity").navigation()
            }

            R.id.ll_my_coupon -> {
                SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__A4A5338&page=pages/Marketing/couponList?action=redirect&auth=1")
            }

            R.id.ll_good_list -> {
                SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__A4A5338&page=pages/Marketing/goodList?action=redirect&auth=1")
            }

            R.id.ll_custom_bus -> {
                SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__C810A70&page=subpackages/userCenter/orderList/orderList?action=redirect&auth=1")
            }
        }
    }

    /**
     * Shown on childFragmentManager, so the dialog belongs to this fragment rather than the
     * activity.
     */
    private fun gotoShare() {
        val dialog = DialogFactory.createShareDialog(
            0,
            "十堰公交",
            "移动便捷乘车，实时查看车辆位置",
            AppConfig.APP_SHARE_URL
        )
        dialog.show(childFragmentManager)
    }

    /**
     * gotoAddressList, gotoUserInfo, gotoNotice and gotoCardPack follow one pattern: route when
     * logged in, otherwise start login and do not route.
     */
    private fun gotoAddressList() {
        if (UserInfoManager.isLogin) {
            ARouter.getInstance().build("/service_hall/native/receiveAddress")
                .navigation()
        } else {
            LoginHelper.startLogin()
        }
    }

    private fun gotoUserInfo() {
        if (UserInfoManager.isLogin) {
            ARouter.getInstance()
                .build("/user_center/UserInfoActivity")
                .navigation()
        } else {
            LoginHelper.startLogin()
        }
    }

    private fun gotoNotice() {
        if (UserInfoManager.isLogin) {
            ARouter.getInstance().build("/app/MessageListActivity").navigation()
        } else {
            LoginHelper.startLogin()
        }
    }

    private fun gotoCardPack() {
        if (UserInfoManager.isLogin) {
            ARouter.getInstance()
                .build("/user_center/CardPackActivity").navigation()
        } else {
            LoginHelper.startLogin()
        }
    }

    /**
     * Reads login state fresh on each call, so any trigger can call it without passing data.
     */
    private fun updateUserInfo() {
        val isLogin = UserInfoManager.isLogin
        if (isLogin) {
            val avatar = UserInfoManager.avatar
            // An empty or null avatar URL shows the default image directly. A URL that fails to
            // load shows the same image, through Glide's error drawable.
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.icon_user_avatar_login_default)
                    .error(R.drawable.icon_user_avatar_login_default)
                    .into(mBinding.ivAvatar)
            } else {
                mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_login_default)
            }
            mBinding.tvLoginName.text = UserInfoManager.getDisplayLoginName()
            val nickName = UserInfoManager.nickName
            mBinding.tvNickName.text =
                if (TextUtils.isEmpty(nickName)) "点击设置昵称" else nickName
            // Staff entries follow the cached flag while logged in. That flag can be stale until
            // checkClerk returns.
            mBinding.clInnerWorkPlatform.visibility =
                if (CacheDataUtil.isInnerWorker()) View.VISIBLE else View.GONE
            mBinding.innerWorkerTag.visibility =
                if (CacheDataUtil.isInnerWorker()) View.VISIBLE else View.GONE
        } else {
            // Logged out, both staff entries are hidden whatever the cached flag says.
            mBinding.innerWorkerTag.visibility = View.GONE
            mBinding.clInnerWorkPlatform.visibility = View.GONE
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_no_login_default)
            mBinding.tvNickName.text = getString(R.string.login_or_register)
            mBinding.tvLoginName.text = getString(R.string.welcome_user_center)
        }
    }

    /**
     * Any other tag, or a null view, does nothing.
     */
    private fun handleInnerWorkerTag(v: View?) {
        if (v?.tag == "not_cert") {//未认证
            ARouter.getInstance().build("/user_center/UserInfoActivity").navigation()
        }
    }
}
