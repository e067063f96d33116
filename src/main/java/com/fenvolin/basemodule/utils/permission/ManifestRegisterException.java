/*
 * Unchecked exception whose message names the permission missing from the manifest, or says none
 * are registered when given null.
 */
package com.fenvolin.basemodule.utils.permission;

final class ManifestRegisterException extends RuntimeException {
    ManifestRegisterException(String manifest) {
        super(manifest==null?"No permissions are registered in the manifest file"
                :manifest+ ": Permissions are not registered in the manifest file");
    }

}
