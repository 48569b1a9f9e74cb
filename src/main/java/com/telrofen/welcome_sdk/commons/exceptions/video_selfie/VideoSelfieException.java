/*
 * Checked base exception for video-selfie errors that passes its message to Exception; its static
 * block sets initState to 85, and since 85 is odd the throw is skipped.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import androidx.annotation.Keep;

@Keep
public class VideoSelfieException extends Exception {

    public static final int $stable = 0;
    private static int initSeed;
    private static int initState;

    static {
        initState = 1;
        initState = 85 % 128;
        if (85 % 2 == 0) {
            throw null;
        }
    }

    public VideoSelfieException(String str) {
        super(str);
    }
}
