// Stand-in for the AMap geocoding search (com.amap.api.services.geocoder): the result of an address-to-point search,
// which the app never asks for; it only appears in the listener's signature.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
