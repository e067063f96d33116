/*
 * Presents a bottom sheet that shares either a web page or a mini program to WeChat through the
 * WeChat Open SDK. The Builder copies its settings into the dialog's fields through the chained
 * setters. onCreate creates the IWXAPI, and bindView wires the cancel, dismiss and share clicks.
 * Each share click notifies the listener, builds a SendMessageToWX.Req from those fields and then
 * dismisses the dialog. shareType decides which kind of message is built, and the button that was
 * tapped decides the target scene.
 */
package com.fenvolin.basemodule.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.databinding.DialogCommonShareBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class ShareDialog:BaseDialog<DialogCommonShareBinding>() {

    /**
     * 0 selects a web page share, and any other value selects a mini program share.
     */
    private var shareType:Int = 0
    private var title = ""
    private var description = ""
    /**
     * Empty by default, so the app logo thumbnail is used unless non-empty bytes are set.
     */
    private var thumbData:ByteArray? = ByteArray(0)
    private var shareUrl:String = ""
    private var miniAppId:String? = ""
    private var pages:String? = ""
    /**
     * Stays null until onCreate, and sendReq is called with ?., so a share without it sends
     * nothing.
     */
    private var api: IWXAPI? = null
    private  var mTargetScene: Int? = 0

    override fun getLayout(): Int {
        return R.layout.dialog_common_share
    }

    fun setTitle(title: String): ShareDialog {
        this.title = title
        return this
    }

    fun setShareType(shareType: Int):ShareDialog{
        this.shareType = shareType
        return this
    }

    fun setMiniAppId(miniAppId:String?): ShareDialog {
        this.miniAppId = miniAppId
        return this
    }

    fun setPages(pages:String?): ShareDialog {
        this.pages = pages
        return this
    }

    fun setDescription(description: String): ShareDialog {
        this.description = description
        return this
    }

    fun setThumbData(thumbData: ByteArray?): ShareDialog {
        this.thumbData = thumbData
        return this
    }

    fun setShareUrl(shareUrl: String): ShareDialog {
        this.shareUrl = shareUrl
        return this
    }

    private var onShareItemClickListener: OnShareItemClickListener? = null

    fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): ShareDialog {
        this.onShareItemClickListener = onShareItemClickListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API object is built from the application context rather than from the dialog's
        // context.
        api = WXAPIFactory.createWXAPI(BaseApp.appContext, "YOUR_WX_APP_ID", false)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        mBinding?.tvCancel?.setOnClickListener { dismiss() }

        // Cancel is reported from the dismiss listener rather than from tvCancel's click, and both
        // share handlers also call dismiss(), so onCancelClick is tied to dismissal and not only
        // to the cancel button.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                onShareItemClickListener?.onCancelClick()
            }

        })
        initListener()
    }

    private fun initListener() {
        // Scene 1 is the WeChat timeline (Moments) in SendMessageToWX.Req. The listener is
        // notified before the request is built and sent.
        mBinding?.ivMoment?.setOnClickListener {
            onShareItemClickListener?.onShareMomentClick()
            if(shareType == 0){
                shareToWechat(1)
            }else{
                shareMiniToWechat(1)
            }
            dismiss()
        }

        // Scene 0 is a chat session. Otherwise the flow matches the Moments button.
        mBinding?.ivWechat?.setOnClickListener {
            onShareItemClickListener?.onShareWeChatClick()
            if(shareType == 0){
                shareToWechat(0)
            }else{
                shareMiniToWechat(0)
            }
            dismiss()
        }
    }

    /**
     * type is used directly as req.scene, so callers pass 0 for chat or 1 for timeline. It is also
     * recorded in mTargetScene.
     */
    private fun shareToWechat(type:Int) {
        mTargetScene = type
        // 初始化一个WXWebpageObject对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareUrl

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // The app logo is decoded and JPEG-encoded at quality 100 to serve as the fallback
        // thumbnail.
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        val baos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Custom bytes are used only when they are non-null and non-empty. For example, the
        // default ByteArray(0) falls through to the logo bytes.
        msg.thumbData = if(thumbData != null && thumbData!!.isNotEmpty()) { thumbData } else baos.toByteArray()


        // 构造一个Req
        val req = SendMessageToWX.Req()
        // The SDK returns the transaction string in its response, which lets a response be matched
        // to this kind of request.
        req.transaction = "webpage"
        req.message = msg
        req.scene = type
        req.userOpenId = "YOUR_WX_APP_ID"

        // 调用api接口，发送数据到微信
        api?.sendReq(req)
    }

    /**
     * Follows the same flow as shareToWechat, but the message wraps a mini program identified by
     * miniAppId and pages. mTargetScene is not updated here.
     */
    private fun shareMiniToWechat(type:Int) {
        //初始化WXMiniProgramObject。
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniAppId // 小程序原始id
        miniProgramObj.path = pages //小程序页面路径；
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title

        msg.description = description // 小程序消息desc
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        val baos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Follows the same fallback rule as the web page share: a null or empty thumbData means
        // the logo is used.
        msg.thumbData = if(thumbData != null && thumbData!!.isNotEmpty()) { thumbData } else baos.toByteArray()

        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram"
        req.message = msg
        req.scene = type
        req.userOpenId = "YOUR_WX_APP_ID" // 可选参数
        api?.sendReq(req) // 发送到微信
    }

    interface OnShareItemClickListener{
        fun onShareMomentClick()
        fun onShareWeChatClick()
        fun onCancelClick()
    }

    /**
     * The builder's defaults mirror the dialog's own defaults, so a builder field left unset
     * leaves the dialog as it would otherwise be.
     */
    class Builder: BaseBuilder<ShareDialog, Builder>() {
        private var mShareType:Int = 0
        private var mTitle = ""
        private var mDescription = ""
        private var mThumbData:ByteArray? = ByteArray(0)
        private var mShareUrl:String = ""
        private var mMiniAppId:String? = ""
        private var mPages:String? = ""
        private var mOnShareItemClickListener: OnShareItemClickListener? = null

        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun setShareType(shareType: Int):Builder{
            mShareType = shareType
            return this
        }

        fun setMiniAppId(miniAppId:String?): Builder {
            mMiniAppId = miniAppId
            return this
        }

        fun setPages(pages:String?): Builder {
            mPages = pages
            return this
        }

        fun setDescription(description: String): Builder {
            mDescription = description
            return this
        }

        fun setThumbData(thumbData: ByteArray?): Builder {
            mThumbData = thumbData
            return this
        }

        fun setShareUrl(shareUrl: String): Builder {
            mShareUrl = shareUrl
            return this
        }

        fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): Builder {
            mOnShareItemClickListener = onShareItemClickListener
            return this

        }

        /**
         * All eight values are copied through the dialog's chained setters. None of them is read
         * until bindView and the click handlers run.
         */
        override fun create(): ShareDialog {
            return ShareDialog()
                .setShareType(mShareType)
                .setTitle(mTitle)
                .setDescription(mDescription)
                .setShareUrl(mShareUrl)
                .setThumbData(mThumbData)
                .setMiniAppId(mMiniAppId)
                .setPages(mPages)
                .setOnShareItemClickListener(mOnShareItemClickListener)
        }

        override fun setDefaultAttrs() {
            // Full-width layout at the bottom.
            setPosition(BaseDialog.POSITION_BOTTOM).setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStop() {
        // Clears any animation left on the share panel when the dialog stops.
        super.onStop()
        (mBinding?.layoutShare as ConstraintLayout).clearAnimation()
    }
}
