// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// which package file DCUniMPSDK.releaseWgtToRunPath releases.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
