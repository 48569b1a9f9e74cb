package com.telrofen.recogkitandroid;

import android.graphics.PointF;

/**
 * One face the recognition kit's detectors report (filled by their native detect()): its box in the
 * frame, the five landmarks, and the head's angles in degrees.
 */
public class Face {
    public Rect rect;
    public PointF leftEye;
    public PointF rightEye;
    public PointF noseTip;
    public PointF leftMouthCorner;
    public PointF rightMouthCorner;
    public float yaw;
    public float roll;
    public float pitch;

    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
