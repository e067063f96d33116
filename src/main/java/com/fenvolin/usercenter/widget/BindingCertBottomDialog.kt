/*
 * Collects a certificate name and number in a bottom sheet and sends them to UserViewModel, either
 * as a new binding when certType is 1 or as a modification for any other value. The view model is
 * created in onCreateView, the fields and buttons are wired in initView, and initData then
 * subscribes to the two result LiveData. A true result from either one marks the cached user as
 * having a cert, posts the refreshed login info on the LiveDataBus key and dismisses the sheet.
 */
package com.fenvolin.usercenter.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.DialogBindingCertBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

class BindingCertBottomDialog() : BottomSheetDialogFragment() {
    // Kept in the arguments, so a sheet brought back after rotation or a restart keeps it.
    private val certType get() = requireArguments().getInt("certType")

    /**
     * The no-argument primary constructor stays so the framework can recreate the fragment; this
     * one only stores certType in the arguments, since reading certType without arguments makes
     * requireArguments throw.
     */
    constructor(certType: Int) : this() {
        arguments = Bundle().apply { putInt("certType", certType) }
    }

    private var mViewModel: UserViewModel? = null

    private var mBinding: DialogBindingCertBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and without attaching, because the dialog attaches the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_binding_cert,
            null,
            false
        )
        // Calling create on the factory directly builds a new UserViewModel on each onCreateView
        // instead of fetching one from a ViewModelStore. The !! throws if BaseApp has no instance.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.getBaseApp()!!)
            .create(UserViewModel::class.java)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        mBinding?.lifecycleOwner = this

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initData()

    }

    private fun initView(view: View) {

        mBinding?.ivClose?.click { dialog?.dismiss() }

        mBinding?.etCertName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Both watchers run the same check over both fields, so the order of edits does not
            // matter. Values are trimmed first: a 17-character number keeps the button disabled,
            // an 18-character one with a non-empty name enables it.
            override fun afterTextChanged(editable: Editable?) {
                val certno = mBinding?.etCertNo?.text.toString().trim()
                val certName = mBinding?.etCertName?.text.toString().trim()
                // the certificate number must have exactly 18 characters
                val certNoIsNotEmpty = !TextUtils.isEmpty(certno) && certno.length == 18
                val certNameIsNotEmpty = !TextUtils.isEmpty(certName)
                mBinding?.btnBind?.isEnabled = certNoIsNotEmpty && certNameIsNotEmpty
            }
        })
        mBinding?.etCertNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Mirrors the name watcher, so typing in the number field also re-checks the name.
            override fun afterTextChanged(editable: Editable?) {
                val certno = mBinding?.etCertNo?.text.toString().trim()
                val certName = mBinding?.etCertName?.text.toString().trim()
                val certNoIsNotEmpty = !TextUtils.isEmpty(certno) && certno.length == 18
                val certNameIsNotEmpty = !TextUtils.isEmpty(certName)
                mBinding?.btnBind?.isEnabled = certNoIsNotEmpty && certNameIsNotEmpty
            }
        })

        // Title and button label are chosen once, when the view is created, from certType.
        if (certType == 1) {
            mBinding?.btnBind?.text = "确认绑定"
            mBinding?.tvTitle?.text = "绑定身份信息"
        } else {
            mBinding?.btnBind?.text = "重新绑定"
            mBinding?.tvTitle?.text = "修改身份信息"
        }
        mBinding?.btnBind?.click {
            // Submits only while validation holds. The fields are re-read and trimmed at click
            // time, and certType selects the same branch as the labels.
            if (it.isEnabled) {
                val certno = mBinding?.etCertNo?.text.toString().trim()
                val certName = mBinding?.etCertName?.text.toString().trim()
                if (certType == 1) {
                    mViewModel?.userCert(certName, certno)
                } else {
                    mViewModel?.modifyUserCert(certName, certno)

                }
            }
        }
    }


    private fun initData() {
        // A false result does nothing, so the sheet stays open for another try.
        mViewModel?.mBindCertStatusLiveData?.observe(this) {
            if (it) {
                val loginInfo = UserInfoManager.getLoginInfo()
                // The flag is set on the cached login object, and its userInfo is then handed back
                // to UserInfoManager to be stored.
                loginInfo?.userInfo?.hasCert = 1
                UserInfoManager.updateUserInfo(loginInfo?.userInfo)

                // Posts the login info re-read after the update, so listeners on this key see
                // hasCert set to 1.
                LiveDataBus.getInstance()
                    .with(
                        "USER_REAL_NAME_STATE_UPDATE",
                        LoginInfoNew::class.java
                    )
                    .postValue(UserInfoManager.getLoginInfo())
                dialog?.dismiss()
            }
        }

        // A successful modification is handled exactly like a new binding.
        mViewModel?.mModifyCertStatusLiveData?.observe(this) {
            if (it) {
                val loginInfo = UserInfoManager.getLoginInfo()
                loginInfo?.userInfo?.hasCert = 1
                UserInfoManager.updateUserInfo(loginInfo?.userInfo)

                LiveDataBus.getInstance()
                    .with(
                        "USER_REAL_NAME_STATE_UPDATE",
                        LoginInfoNew::class.java
                    )
                    .postValue(UserInfoManager.getLoginInfo())
                dialog?.dismiss()
            }
        }
    }

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The sheet is
     * forced to fully expanded each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
