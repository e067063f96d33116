// Stand-in for the AMap geocoding search (com.amap.api.services.geocoder): an address as one line of text (null when
// none was found).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
