/*
 * Contract for face detectors: turn a bitmap into a list of faces, and report whether detection
 * can run.
 */
package com.telrofen.welcome_sdk.commons.face_detection;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;

public interface IFaceDetector {

    ArrayList<Face> detect(final Bitmap bitmap);

    boolean isOperational();
}
