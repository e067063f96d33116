/*
 * Implements a profile editing screen where the user changes avatar, nickname and gender and sees
 * their phone and certification binding state. Local fields start from UserInfoManager's cached
 * profile and then follow the widgets through listeners. Saving goes through the view model, and
 * only a true result from mUpdateUserLiveData writes those fields back into the cache and closes
 * the screen. An avatar picked from the camera helper is uploaded first, and the returned URL is
 * written into the cached user info. Two LiveDataBus channels redraw the form from the cache
 * whenever it changes elsewhere.
 */
package com.fenvolin.usercenter.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.CustomViewDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.model.UserInfoNew
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUserInfoBinding
import com.fenvolin.usercenter.databinding.DialogBindingCertBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.fenvolin.usercenter.widget.BindingCertBottomDialog
import java.io.File

class UserInfoActivity : BaseBindingActivity<ActivityUserInfoBinding, UserViewModel>() {

    /**
     * Stays null until the cache or the radio group supplies a gender code.
     */
    private var mUserGender: String? = null
    private var mNickName: String = ""
    private var mAvatarUrl: String = ""
    private var mIsBind: Boolean = true

    private var bindingDialog: DialogBindingCertBinding? = null

    private var mDialog: CustomViewDialog? = null

    /**
     * An empty or null gender is sent as "3", but the success observer stores mUserGender itself,
     * not that fallback.
     */
    private fun save() {
        showLoadingDialog("正在保存")
        mViewModel?.updateUserInfo(mAvatarUrl,
            if (TextUtils.isEmpty(mUserGender)) "3" else mUserGender,
            mNickName)
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_user_info
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "个人资料"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the profile is fetched again each time the user comes back from
        // another screen.
        mViewModel?.getUserInfo()

    }


    override fun initViews(savedInstanceState: Bundle?) {
        // Gender codes: 1 = male, 2 = female, 3 = undisclosed
        mBinding.rgSex.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == R.id.rb_man) mUserGender = "1"
            else if (checkedId == R.id.rb_woman) mUserGender = "2"
            else if (checkedId == R.id.rb_secret) mUserGender = "3"
        }

        mBinding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mNickName = s.toString()
            }
        })


        // The dialog gets mode 1 when UserInfoManager.checkCert() is false and mode 2 when it is
        // true, the same test updateInfo uses for the label.
        mBinding.tvBindingStatus.click {
            if (!UserInfoManager.checkCert()) {
                BindingCertBottomDialog(1).show(supportFragmentManager,
                    "SearchFragment")
            } else {
                BindingCertBottomDialog(2).show(supportFragmentManager,
                    "SearchFragment")
            }

        }

        // Runs after the listeners are set, so setting the text and checking a radio in updateInfo
        // also go through the watcher and the gender listener, which write back the same values.
        initUserInfo()
    }

    /**
     * Picks the action from the clicked view's id; any other id does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_save -> save()
            R.id.iv_avatar -> showSelectDialog()
        }
    }

    /**
     * Overwrites mAvatarUrl, mNickName and mUserGender from the cache, so edits not yet saved are
     * lost whenever this runs again from a bus event.
     */
    private fun updateInfo() {
        var avatar = UserInfoManager.getAvatar()
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar)
                .placeholder(R.drawable.icon_user_avatar_login_default)
                .error(R.drawable.icon_user_avatar_login_default)
                .into(mBinding.ivAvatar)
        } else {
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_login_default)
        }
        mAvatarUrl = avatar

        mBinding.etNickName.setText(UserInfoManager.getNickName())
        val userGender = UserInfoManager.getUserGender()
        mNickName = UserInfoManager.getNickName()
        mUserGender = userGender

        // A code other than "1", "2" or "3" leaves the radio group as it was.
        if (TextUtils.equals("1", userGender)) {
            mBinding.rbMan.isChecked = true
        } else if (TextUtils.equals("2", userGender)) {
            mBinding.rbWoman.isChecked = true
        } else if (TextUtils.equals("3", userGender)) {
            mBinding.rbSecret.isChecked = true
        }
        mBinding.tvPhone.text = UserInfoManager.getDisplayLoginName()
        if (!UserInfoManager.checkCert()) {
            mBinding.tvBindingStatus.text = "去绑定"
            mBinding.tvBindingStatus.setTextColor(Color.parseColor("#FF000000"))
        } else {
            mBinding.tvBindingStatus.text = "已绑定"
            mBinding.tvBindingStatus.setTextColor(Color.parseColor("#59000000"))
        }
    }

    override fun initData() {

        // Only a true result saves the edits. On false the loading dialog just closes and the
        // screen stays open.
        mViewModel?.mUpdateUserLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it == true) {
                val loginInfoNew = UserInfoManager.getLoginInfo()
                // If no user info is cached yet, a new UserInfoNew is filled from the local
                // fields.
                val userInfoNew = loginInfoNew?.userInfo ?: UserInfoNew()
                userInfoNew.avatar = mAvatarUrl
                userInfoNew.nickName = mNickName
                userInfoNew.gender = mUserGender
                UserInfoManager.updateUserInfo(userInfoNew)
                finish()
            }
        }

        // Also closes the "正在上传" dialog that tryToPhoto opened. A null or empty URL returns
        // without a toast or a cache update.
        mViewModel?.mUploadImageLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            ToastUtil.showShort("上传成功")

            val loginInfoNew = UserInfoManager.getLoginInfo()
            // When there is no cached login info, userInfoNew is null, the avatar assignment is
            // skipped and null is passed on.
            val userInfoNew = loginInfoNew?.userInfo
            userInfoNew?.avatar = it
            UserInfoManager.updateUserInfo(userInfoNew)
        }

        val userInfoUpdate = LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfoNew::class.java)
        userInfoUpdate.observe(this) {
            updateInfo()
        }

        val realNameStateUpdate =
            LiveDataBus.getInstance().with("USER_REAL_NAME_STATE_UPDATE", LoginInfoNew::class.java)
        // Besides redrawing from the cache, this asks the server again, because the certification
        // state shown comes from the cached data.
        realNameStateUpdate.observe(this) {
            updateInfo()
            mViewModel?.getUserInfo()
        }

    }

    private fun showSelectDialog() {
        val builder = DialogFactory.createSimpleSelectDialog(
            listOf("拍照", "从相册中获取"),
            null, "修改头像", null, object : SimpleSelectDialog.OnSelectItemListener {
                // The item's position is passed on as the photo type: 0 for "拍照", 1 for "从相册中获取".
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position)
                }
            })
        builder.show(supportFragmentManager)
    }

    private fun tryToPhoto(type: Int) {
        CameraPhotoHelper.tryToPhoto(this, type, object : CommonCallBack<File> {
            override fun onSuccess(data: File) {
                // The loading dialog opened here is closed by the mUploadImageLiveData observer in
                // initData.
                showLoadingDialog("正在上传")
                mViewModel?.uploadImage(data)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                ToastUtil.showShort(errorMsg)
            }
        })

    }


    private fun initUserInfo() {
        // A logged-out user gets a toast and the screen closes right away, so the form is never
        // filled.
        if (UserInfoManager.isLogin()) {
            updateInfo()
        } else {
            ToastUtil.showShort("用户未登录")
            finish()
        }
    }

}
