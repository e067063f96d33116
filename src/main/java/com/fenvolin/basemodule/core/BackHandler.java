/*
 * Handler reporting whether it consumed a back press or let it pass.
 */
package com.fenvolin.basemodule.core;

public interface BackHandler {
    boolean onBackPressed();
}
