/*
 * Plain mutable holder for a single block size value.
 */
package com.telrofen.welcome_sdk;

public class RecognitionThresholdHolder {
    public int blockSize;
}
