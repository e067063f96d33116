// Stand-in for the AMap route search (com.amap.api.services.route): the result type of a search the app never asks
// for; it only appears in the listener's signature.
package com.amap.api.services.route;

public class DriveRouteResult {
}
