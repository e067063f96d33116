/*
 * Shows one news item passed in through the intent as a ConfigBlock. initViews injects the block,
 * fills the text views, then splits its comma-separated image string and loads up to three images
 * into fixed slots with Glide. Image views are made visible only when a non-empty URL is loaded
 * for them.
 */
package com.fenvolin.news.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.ValidateUtil
import com.fenvolin.news.BR
import com.fenvolin.news.R
import com.fenvolin.news.databinding.ActivityNewsDetailBinding
import com.fenvolin.news.viewmodel.NewsViewModel

class NewsDetailActivity:BaseBindingActivity<ActivityNewsDetailBinding,NewsViewModel>(){

    @Autowired(name = "news_detail")
    @JvmField
    var configBlock: ConfigBlock? = null

    override fun getLayoutRes(): Int = R.layout.activity_news_detail

    override fun getDefaultTitle(): String =  "资讯详情"

    override fun getTitleBarMode(): Int = 2

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before configBlock is read; otherwise every field below sees null.
        ARouter.getInstance().inject(this)
        mBinding.tvTitleDetail.text = configBlock?.title
        mBinding.tvFromDetail.text = ValidateUtil.mobileEncrypt(configBlock?.articleAuthor)
        mBinding.tvTimeDetail.text = configBlock?.updateTime
        mBinding.tvContentDetail.text = configBlock?.description
        // With no image string, the method returns before any image slot is touched.
        if (TextUtils.isEmpty(configBlock?.bannerImageUrl)){
            return
        }
        val imagUrls = transformImgStringToList(configBlock?.bannerImageUrl.orEmpty())
        if (imagUrls.isEmpty()){
            return
        }
        // There are three image slots. Each branch loads as many slots as there are URLs, up to three.
        when(imagUrls.size){
            1->{
                loadImg(imagUrls[0],mBinding.ivFirDetail)

            }
            2->{
                loadImg(imagUrls[0],mBinding.ivFirDetail)
                loadImg(imagUrls[1],mBinding.ivSecDetail)
            }
            else->{
                loadImg(imagUrls[0],mBinding.ivFirDetail)
                loadImg(imagUrls[1],mBinding.ivSecDetail)
                loadImg(imagUrls[2],mBinding.ivThdDetail)
            }

        }
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    /**
     * Splits on commas without trimming. For example, "a," gives ["a", ""], so size 2 reaches the
     * second branch, and loadImg skips the empty second URL. Extra URLs past the third are never
     * shown.
     */
    private fun transformImgStringToList(bannerImgUrl:String):List<String>{
        return if (TextUtils.isEmpty(bannerImgUrl))
            ArrayList()
        else {
            bannerImgUrl.split(",")
        }

    }

    /**
     * An empty URL returns early and leaves the view's visibility as it was. The same drawable is
     * used for both the placeholder and the error.
     */
    private fun loadImg(url:String,view:ImageView){
        if (TextUtils.isEmpty(url)){
            return
        }
        view.visibility = View.VISIBLE
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.icon_news_img_def)
            .error(R.drawable.icon_news_img_def)
            .into(view)
    }
}
