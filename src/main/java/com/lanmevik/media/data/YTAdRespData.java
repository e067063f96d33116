package com.lanmevik.media.data;

/**
 * The ad server's answer to the config request.
 */
public class YTAdRespData {
    public int code;
    public String msg;
    public YTAdMsgData data;
}
