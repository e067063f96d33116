package com.lanmevik.media.data;

import java.util.List;

/**
 * The ad config of the app: its placements.
 */
public class YTAdMsgData {
    public List<YTPositionNewData> ytPositionDataNewList;
}
