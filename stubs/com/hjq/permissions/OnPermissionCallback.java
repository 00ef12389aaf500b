package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (not on Maven Central). After a request, onGranted gets
 * the permissions that are granted (all = every requested one is), and onDenied the ones that are not
 * (never = the system will not ask again, so only the settings page can grant them). Both may be called
 * for one request.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
