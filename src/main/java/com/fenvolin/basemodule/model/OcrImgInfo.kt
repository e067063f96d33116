/*
 * Pairs the OCR photo side type with its image number string.
 */
package com.fenvolin.basemodule.model

data class OcrImgInfo(
    var type:String,//ocr照片的面
    var imgUrl:String //照片编号
)
