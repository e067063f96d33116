package com.fenvolin.news.model

/**
 * One tile of the snapshot photo row: type "1" is an uploaded picture at url, type "2" the add tile.
 */
class PicInfo {
    var type: String? = null
    var url: String? = null
}
