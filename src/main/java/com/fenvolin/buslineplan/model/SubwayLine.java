/*
 * Gives each subway line a color string, a keyword and drawable ids for square and round icons,
 * and matches a line name to a constant by substring.
 */
package com.fenvolin.buslineplan.model;

import androidx.annotation.DrawableRes;

import com.fenvolin.buslineplan.R;

public enum SubwayLine {

    LINE1("#008CD3", "1", R.drawable.icon_subway, R.drawable.icon_round_subway),
    LINE2("#CB1732", "2", R.drawable.icon_subway2, R.drawable.icon_round_subway2),
    LINE3("#C265A4", "3", R.drawable.icon_subway3, R.drawable.icon_round_subway3),
    LINE4("#38B09E", "4", R.drawable.icon_subway4, R.drawable.icon_round_subway4),
    LINE5("#C4D700", "5", R.drawable.icon_subway5, R.drawable.icon_round_subway5),
    LINE6("#757CBB", "6", R.drawable.icon_subway6, R.drawable.icon_round_subway6),
    LINE9("#FFA512", "9", R.drawable.icon_subway9, R.drawable.icon_round_subway9),
    LINE_AIRPORT("#00C6DD", "机场", R.drawable.icon_subway_airport, R.drawable.icon_round_subway_airport);


    /**
     * A constant built with this constructor leaves roundImgRes at 0; none of the declared
     * constants uses it.
     */
    SubwayLine(String color, String keyword, @DrawableRes int imgRes) {
        this.color = color;
        this.keyword = keyword;
        this.imgRes = imgRes;
    }

    SubwayLine(String color, String keyword, @DrawableRes int imgRes, @DrawableRes int roundImgRes) {
        this.color = color;
        this.keyword = keyword;
        this.imgRes = imgRes;
        this.roundImgRes = roundImgRes;
    }

    /**
     * Leaves both drawable ids at 0, so a constant built this way would have no icon.
     */
    SubwayLine(String color, String keyword) {

        this.color = color;
        this.keyword = keyword;

    }

    public int imgRes;
    public int roundImgRes;
    public String color;
    public String keyword;

    /**
     * Tests the digits in a fixed order, and the first match wins: "10号线" contains "1" and gives
     * LINE1, and "机场线" gives LINE_AIRPORT. A name that matches nothing also falls back to LINE1,
     * and a null name throws NullPointerException.
     */
    public static SubwayLine matchSubLine(String stepName) {
        if (stepName.contains("1")) {
            return LINE1;
        } else if (stepName.contains("2")) {
            return LINE2;
        } else if (stepName.contains("3")) {
            return LINE3;
        } else if (stepName.contains("4")) {
            return LINE4;
        } else if (stepName.contains("5")) {
            return LINE5;
        } else if (stepName.contains("6")) {
            return LINE6;
        } else if (stepName.contains("9")) {
            return LINE9;
        } else if (stepName.contains("机场")) {
            return LINE_AIRPORT;
        } else {
            return LINE1;
        }
    }
}
