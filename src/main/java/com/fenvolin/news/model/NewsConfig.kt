/*
 * Serializable holder for two nullable lists of ConfigBlock entries.
 */
package com.fenvolin.news.model

import com.fenvolin.basemodule.model.ConfigBlock
import java.io.Serializable

class NewsConfig : Serializable {
    var newBanners: List<ConfigBlock>? = null
    var newsList: List<ConfigBlock>? = null
}
