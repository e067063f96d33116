package com.lanmevik.media.data;

/**
 * One ad placement of the config: the app's placement id, the ad network serving it and that
 * network's position id.
 */
public class YTPositionNewData {
    public String plcId;
    public String provider;
    public String positionId;
    /** Whether a self-rendered ad is laid out top to bottom. */
    public boolean verticalRender;
}
