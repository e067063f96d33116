// Stand-in for the AMap route search (com.amap.api.services.route): a subway entrance or exit, by name.
package com.amap.api.services.route;

public class Doorway {
    private String name;

    public String getName() {
        return name;
    }
}
