/*
 * Compile-time constants for the bundled models: file names, version strings and one float quality
 * threshold. Callers get these values inlined, so changing one means recompiling them. The private
 * constructor keeps the class from being instantiated.
 */
package com.telrofen.core_light;

public final class Constants {
    public static final String ID_CAPTURE_MODEL_VERSION = "v3.3.0";

    /**
     * Without its extension, this file name matches a field of R.raw.
     */
    public static final String SELFIE_FD_MODEL_FILENAME = "selfie_facedetector_bf_3x3_angles.encnnmodelv2";
    public static final String SELFIE_FD_MODEL_VERSION = "v3";

    public static final String FACE_ATTRIBUTES_MODEL_VERSION_NAME = "3.1.1";
    public static final String FACE_ATTRIBUTES_MODEL_FIRST_VERSION_NAME = "2.0.0";
    public static final String FACE_ATTRIBUTES_MODEL_FILENAME = "bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0.encnnmodelv2";

    public static final String SELFIE_FACE_QUALITY_VERSION_NAME = "1";
    public static final String SELFIE_FACE_QUALITY_FIRST_VERSION_NAME = "1";
    public static final float SELFIE_FACE_QUALITY_MODEL_QUALITY_THRESHOLD = 0.63f;
    public static final String SELFIE_FACE_QUALITY_MODEL_FILENAME = "mls_regressor_4773007c657b4f05a460321456740d0f_v1_0_fp16.encnnmodelv2";

    private Constants() {
    }
}
