/*
 * Int keys for privacy-sensitive permission types, used by PermissionStrategy's lookup table.
 */
package com.fenvolin.basemodule.utils.permission.privacy;

public interface PrivacyLevel {

    int CAMERA = 0x01;
    int WRITE_EXTERNAL_STORAGE = 0x02;
    int ACCESS_FINE_LOCATION = 0x03;
    int READ_PHONE_STATE = 0x04;


}
