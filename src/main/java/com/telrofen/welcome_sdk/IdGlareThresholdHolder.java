/*
 * Plain holder for a block size and two counter limits.
 */
package com.telrofen.welcome_sdk;

public class IdGlareThresholdHolder {
    public int blockSize;
    public int maxCount;
    public int resetAt;
}
