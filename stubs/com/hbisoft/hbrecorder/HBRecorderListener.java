/*
 * Stand-in for HBRecorder (a screen recorder over MediaProjection), which no registry serves: what
 * a recorder tells its owner. See HBRecorder.
 */
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void onRecordingStarted();

    void onRecordingComplete();

    void onRecordingError(int errorCode, String message);
}
