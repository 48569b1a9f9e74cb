package com.telrofen.core_light;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static int selfie_facedetector_bf_3x3_angles = 2131820632;
        public static int id_segmentation_v3_1_0_f16 = 2131820550;
        public static int mls_regressor_4773007c657b4f05a460321456740d0f_v1_0_fp16 = 2131820582;
        public static int bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0 = 2131820544;
    }
}
