package com.telrofen.recogkitandroid;

/**
 * Part of the recognition kit's stand-in (the native kit can't be had): what the face attributes
 * detector reports for one face: lenses (glasses), a mask, and each
 * eye's openness from 0 (closed) to 1 (open).
 */
public class FaceAttributes {
    public boolean lenses;
    public boolean mask;
    public float leftEyeOpen = 1f;
    public float rightEyeOpen = 1f;
}
