/*
 * Runs the account-deletion screen: the confirm button stays disabled during a 20-second
 * countdown, after which a tap opens a confirmation dialog. The dialog's positive button shows
 * loading and asks the view model to unregister. When mUnRegisterLiveData reports true, the screen
 * toasts success, posts true on the "CLOSE_UNREGISTER" LiveDataBus channel, logs out and closes;
 * false only dismisses the loading dialog.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUnregisterBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 账号注销页面
 */
class UnRegisterActivity :
    BaseBindingActivity<ActivityUnregisterBinding, UserViewModel>() {

    /**
     * Holds the countdown subscription; onDestroy clears it so ticks stop writing to the button.
     */
    private var mDisposables: CompositeDisposable? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_unregister
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getDefaultTitle() = "注销账号"

    override fun getTitleBarMode(): Int {
        return 2
    }


    override fun initViews(savedInstanceState: Bundle?) {
        mBinding?.tvUnregister?.setOnClickListener {
            showHintDialog()
        }
        // Created before countDown, whose add would otherwise be skipped by the safe call.
        mDisposables = CompositeDisposable()
        countDown(20)
    }

    override fun initData() {
        mViewModel?.mUnRegisterLiveData?.observe(this){
            dismissLoadingDialog()
            if(it){
                ToastUtil.showShort("注销成功")
                // The close signal is posted before logout and finish, so listeners hear of it
                // while the session still exists.
                LiveDataBus.getInstance().with("CLOSE_UNREGISTER",Boolean::class.java).postValue(true)
                UserInfoManager.logout()
                finish()
            }
        }
    }

    private fun countDown(timeSeconds: Int) {
        mBinding?.tvUnregister?.isEnabled = false
        // Emits 0 to 19 for 20 seconds, so the label counts from 20 down to 1.
        val disposable = Flowable.intervalRange(
            0, timeSeconds.toLong(), 0, 1, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext { i ->
            val countDownText = String.format("已知晓，继续注销（%ds）", timeSeconds - i)
            mBinding?.tvUnregister?.text = countDownText
            // The button is disabled again on each tick, and the non-null assertion throws if the
            // binding is missing.
            mBinding?.tvUnregister!!.isEnabled = false
        }.doOnComplete {
            mBinding?.tvUnregister?.text = "已知晓，继续注销"
            // The button becomes tappable only once the countdown completes.
            mBinding?.tvUnregister!!.isEnabled = true
        }.subscribe()
        mDisposables?.add(disposable)
    }

    private fun showHintDialog(){
      val alertDialog = DialogFactory.createAlertDialog(
            "提示",
            "您是否确认进行此操作，此操作不可恢复",
            "确认",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener{
                override fun onPositiveClick(view: View?) {
                    // Loading stays up until the unregister result arrives in initData.
                    showLoadingDialog()
                    mViewModel?.unregister()
                }

                override fun onNegativeClick(view: View?) {
                }
            })
        alertDialog.show(supportFragmentManager)

    }


    override fun onDestroy() {
        mDisposables?.clear()
        mDisposables = null
        super.onDestroy()
    }
}
