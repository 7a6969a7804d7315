package com.valrotra.nc.util;

/**
 * Android 6.0权限申请
 */
public class PermissionUtil {


    // Storage Permissions variables
    public static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 5;

    // Read Phone State Permission service call permission
    public static final int REQUEST_READ_PHONE_STATE_PERMISSION = 4;
    // Internet Permission service call permission
    public static final int REQUEST_INTERNET_PERMISSION = 3;


    // Read Contacts permission constant for onRequestPermissionsResult
    public static final int REQUEST_READ_CONTACTS_PERMISSION = 2;

    // CAMERA permission constant for onRequestPermissionsResult
    public static final int REQUEST_CAMERA = 65578;

    // Vibrate Permission service call permission
    public static final int REQUEST_VIBRATE_PERMISSION = 7;
    // Wake Lock Permission service call permission
    public static final int REQUEST_WAKE_LOCK_PERMISSION = 8;

    // Read Contacts permission constant for onRequestPermissionsResult
    public static final int REQUEST_READ_CONTACTS = 9;
}
