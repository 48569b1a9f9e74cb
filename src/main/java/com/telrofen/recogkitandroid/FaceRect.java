/*
 * Holds two public int coordinates, left and top, both zero by default.
 */
package com.telrofen.recogkitandroid;

public class FaceRect {
    public int left;
    public int top;
}
