package com.lanmevik.media.utils;

import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;

import java.util.List;

public class PandaConvertUtil {

    /** The config held by a server answer; null when it holds none. */
    public static YTAdMsgData response2DataNew(YTAdRespData resp) {
        return resp == null ? null : resp.data;
    }

    /** The placement with the app's placement id; null when the config has none. */
    public static YTPositionNewData findPositionInfo(List<YTPositionNewData> positions, String plcId) {
        if (positions == null || plcId == null) return null;
        for (YTPositionNewData position : positions) {
            if (plcId.equals(position.plcId)) return position;
        }
        return null;
    }
}
