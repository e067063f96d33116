/*
 * Lets the user write a news post with a title, content and optional photos, and submit it. mPics
 * backs a horizontal picture list whose last entry is an add slot. Tapping the slot opens a
 * dialog, then CameraPhotoHelper returns a file. That file is renamed to mCropFile and uploaded
 * through the view model. The returned URL comes back through mUploadImageLiveData and is inserted
 * before the slot. Submitting validates the text, joins the picture URLs with commas, and calls
 * submitNew. A true result from mNewsLiveData closes the screen.
 */
package com.fenvolin.news.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.ImageUtil
import com.fenvolin.basemodule.utils.Md5Util
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.news.BR
import com.fenvolin.news.R
import com.fenvolin.news.adapter.NewsPicAdapter
import com.fenvolin.news.databinding.ActivityNewsSubmitBinding
import com.fenvolin.news.model.PicInfo
import com.fenvolin.news.viewmodel.NewsViewModel
import java.io.File

class NewsSubmitActivity : BaseBindingActivity<ActivityNewsSubmitBinding, NewsViewModel>(), View.OnClickListener {

    /**
     * The adapter's backing list, with mPicInfo kept as its last element.
     */
    private val mPics by lazy {
        mutableListOf<PicInfo>()
    }
    /**
     * Every picked or captured photo is renamed to this one path before upload, so each upload
     * overwrites the previous file.
     */
    private var mCropFile: File? = null
    private var mAdapter: NewsPicAdapter? = null
    /**
     * The add-slot entry, with type "2" and an empty url. addPicData inserts only while it is
     * still in mPics.
     */
    private val mPicInfo by lazy {
        PicInfo()
    }
    override fun getLayoutRes(): Int =R.layout.activity_news_submit

    override fun getDefaultTitle(): String = "添加随手拍"

    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before setList, so the adapter starts with the add slot and mCropFile is
        // set before any photo callback.
        initDefaultPicData()
        mAdapter = NewsPicAdapter(R.layout.item_news_pic)
        mAdapter?.setList(mPics)
        mBinding.rvUploadPic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvUploadPic.adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.iv_pic_delete)
        mAdapter?.addChildClickViewIds(R.id.rl_pic_add)
        // Because the adapter was given mPics, position indexes mPics directly.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_pic_delete -> {
                    deletePicData(mPics[position])
                }

                R.id.rl_pic_add -> {
                    showSelectDialog()
                }
            }

        }
        // Both watchers re-evaluate the submit button after every edit to either field.
        mBinding.etTitle.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitBtn()
            }
        })

        mBinding.etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitBtn()
            }
        })

    }

    override fun initData() {
        // The loading dialog is dismissed on every upload result, but a null or empty URL adds no
        // picture.
        mViewModel?.mUploadImageLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            addPicData(it)
        }
        // Only true finishes the activity; false just dismisses the dialog.
        mViewModel?.mNewsLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                return@observe
            }
            if (it == true) {
                ToastUtil.showShort("发布成功")
                finish()
            }

        }
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.bt_submit) {
            doSubmit()
        }
    }

    /**
     * The button needs only non-empty trimmed fields. doSubmit additionally requires 50 content
     * characters, so an enabled button can still be refused with a toast.
     */
    private fun checkSubmitBtn(){
        val title = mBinding.etTitle.text.toString().trim()
        val content = mBinding.etContent.text.toString().trim()
        mBinding.btSubmit.isEnabled = !TextUtils.isEmpty(title)&&!TextUtils.isEmpty(content)
    }

    private fun doSubmit() {
        val title = mBinding.etTitle.text.toString().trim()
        val content = mBinding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort("请输入标题")
            return
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入内容描述")
            return
        }
        // This counts the characters of the trimmed content, so 49 characters are rejected and 50
        // are accepted.
        if (content.length < 50) {
            ToastUtil.showShort("内容须不少于50字")
            return
        }
        showLoadingDialog("正在发布")
        mViewModel?.submitNew(title,content,getSelectImages(),UserInfoManager.getNickName())
    }


    /**
     * A size above 1 means at least one picture besides the add slot, whose empty URL is filtered
     * out. For example, [a, b, slot] gives "a,b", and [slot] alone gives "".
     */
    private fun getSelectImages(): String {
        if (mPics.size > 1) {
            val imgUrls = mutableListOf<String>()
            for (picInfo in mPics) {
                if (!TextUtils.isEmpty(picInfo.url))
                imgUrls.add(picInfo.url!!)
            }
            return transformImgListToString(imgUrls)
        } else {
            return ""
        }

    }

    /**
     * The comma goes before every URL except the first, so ["a","b","c"] gives "a,b,c", while null
     * or an empty list gives "".
     */
    private fun transformImgListToString(imgs:List<String>?):String{
        val transformUrl = StringBuilder()
        if (imgs!=null){
            val size = imgs.size
            for (i in 0 until size){
                val url = imgs[i]
                if (i == 0){
                    transformUrl.append(url)
                }else {
                    transformUrl.append(",")
                    transformUrl.append(url)
                }
            }
        }
        return transformUrl.toString()
    }

    /**
     * Type "1" marks an uploaded picture. Inserting at size - 1 keeps the slot last: [a, slot]
     * becomes [a, b, slot].
     */
    private fun addPicData(url: String) {
        val picInfo = PicInfo()
        picInfo.type = "1"
        picInfo.url = url

        if (mPics.contains(mPicInfo)) {
            mPics.add(mPics.size - 1, picInfo)
            mAdapter?.setList(mPics)
        }
    }

    /**
     * Removal matches by equality, and the adapter is refreshed only when something was actually
     * removed.
     */
    private fun deletePicData(picInfo: PicInfo) {
        if (mPics.isNotEmpty()) {
            if (mPics.contains(picInfo)) {
                mPics.remove(picInfo)
                mAdapter?.setList(mPics)
            }
        }
    }

    private fun initDefaultPicData() {
        // The file name comes from the MD5 of the account id with ".png" appended, so the same
        // account always maps to the same file.
        mCropFile = ImageUtil.createFile(Md5Util.getMD5(UserInfoManager.getLoginAccountId() + ".png"))
        mPicInfo.url = ""
        mPicInfo.type = "2"
        mPics.add(mPicInfo)
    }

    private fun showSelectDialog() {
        // Each item's index in this list is passed on as the type for CameraPhotoHelper, so
        // reordering the list changes which action runs.
        val items = listOf("拍照", "从相册中获取")
        val selectDialog =  DialogFactory.createSimpleSelectDialog(
            items,
            null,
            "添加照片",
            null,
            object : SimpleSelectDialog.OnSelectItemListener{
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position)
                }

            })
        selectDialog.show(supportFragmentManager)
    }

    private fun tryToPhoto(type:Int){
        CameraPhotoHelper.tryToPhoto(this, type,object : CommonCallBack<File> {
            // Failures are ignored; no loading dialog has been shown yet at this point, so there
            // is nothing to dismiss.
            override fun onFailure(code: String?, message: String?) {

            }

            override fun onSuccess(data: File?) {
                // The result of renameTo is not checked, so mCropFile is uploaded even if the
                // rename fails. The upload observer in initData dismisses the loading dialog.
                data?.renameTo(mCropFile!!)
                showLoadingDialog("正在上传")
                mViewModel?.uploadImage(mCropFile!!)
            }

        })
    }



}
