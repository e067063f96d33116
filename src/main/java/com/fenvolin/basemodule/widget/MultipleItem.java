/*
 * Contract for objects that report an integer item type through getItemType.
 */
package com.fenvolin.basemodule.widget;

public interface MultipleItem {
    int getItemType();
}
