/*
 * Holds a single public int field, corner, zero by default.
 */
package com.telrofen.recogkitandroid;

public class IdCaptureKitAndroidBarcodeQuad { 
    
    public int corner;
}
