/*
 * Groups three public int fields, code, status and flags, with no checks.
 */
package com.telrofen.recogkitandroid;

public class IdCaptureKitAndroidResult {

    public int code;

    public int status;
    
    public int flags;

}
