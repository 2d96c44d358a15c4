/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves.
 */
package com.tbruyelle.rxpermissions2;

/**
 * The outcome of one permission request.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Whether the user denied it without choosing "never ask again". */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
