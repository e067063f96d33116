/*
 * Holds a place's name, area and detail as three required strings.
 */
package com.fenvolin.serviceHall.model

data class FormatAddressPoiItem(val name:String,val area:String,val detail:String) {

}
