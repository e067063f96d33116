// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// the handle of an opened mini-program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    /** The page it was opened at (null for its home page). */
    String getCurrentPageUrl();

    boolean closeUniMP();
}
