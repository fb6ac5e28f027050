/*
 * Two no-argument callbacks, one for a granted outcome, one for denied.
 */
package com.tordavex.car.interfacep;

public interface PermissionsResultListener {

    /**
     * 权限通过
     */
    void onPermissionGranted();

    /**
     * 权限拒绝
     */
    void onPermissionDenied();
}
