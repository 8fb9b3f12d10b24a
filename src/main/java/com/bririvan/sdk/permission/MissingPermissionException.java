/*
 * Unchecked exception whose message reports permissions missing from the manifest, naming them
 * when given.
 */
package com.bririvan.sdk.permission;

public final class MissingPermissionException extends RuntimeException {

    public MissingPermissionException(String str) {
        super(str == null ? "No permissions are registered in the manifest file" : str.concat(": Permissions are not registered in the manifest file"));
    }
}
