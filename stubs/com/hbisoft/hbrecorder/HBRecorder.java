/*
 * Stand-in for HBRecorder, which no registry serves: only the members the onboarding SDK's screen
 * recording calls, written from those calls. It records the screen into an MP4 file through
 * Android's MediaProjection, MediaRecorder and a virtual display.
 */
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import java.io.File;

public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private boolean customSettings;
    private boolean audioEnabled = true;
    private String videoEncoder = "";
    private int width;
    private int height;
    private int frameRate = 30;
    private int bitrate = 4_000_000;
    private String outputPath;
    private String fileName = "recording";
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private boolean busy;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Makes the encoder, size, frame rate and bitrate set here apply instead of the defaults. */
    public void enableCustomSettings() {
        customSettings = true;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /** An encoder name (H264, H263, HEVC, VP8, MPEG_4_SP); any other gives the device default. */
    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder == null ? "" : encoder;
    }

    public void setScreenDimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void setVideoFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    /** Starts recording with the permission result (data, resultCode) of the screen capture intent. */
    public void startScreenRecording(Intent data, int resultCode) {
        try {
            MediaProjectionManager manager =
                    (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(resultCode, data);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int videoWidth = customSettings && width > 0 ? width : metrics.widthPixels;
            int videoHeight = customSettings && height > 0 ? height : metrics.heightPixels;
            recorder = new MediaRecorder();
            if (audioEnabled) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (audioEnabled) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncoder(customSettings ? encoder(videoEncoder) : MediaRecorder.VideoEncoder.DEFAULT);
            recorder.setVideoSize(videoWidth, videoHeight);
            recorder.setVideoFrameRate(frameRate);
            recorder.setVideoEncodingBitRate(bitrate);
            recorder.setOutputFile(outputFile().getPath());
            recorder.prepare();
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopScreenRecording();
                }
            }, null);
            display = projection.createVirtualDisplay("HBRecorder", videoWidth, videoHeight, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            busy = true;
            listener.onRecordingStarted();
        } catch (Exception | Error e) {
            release();
            listener.onRecordingError(0, String.valueOf(e.getMessage()));
        }
    }

    public void stopScreenRecording() {
        if (!busy) {
            return;
        }
        busy = false;
        try {
            recorder.stop();
            release();
            listener.onRecordingComplete();
        } catch (RuntimeException e) {
            release();
            listener.onRecordingError(0, String.valueOf(e.getMessage()));
        }
    }

    private File outputFile() {
        String name = fileName.contains(".") ? fileName : fileName + ".mp4";
        return outputPath == null ? new File(context.getCacheDir(), name) : new File(outputPath, name);
    }

    private static int encoder(String name) {
        switch (name) {
            case "H264": return MediaRecorder.VideoEncoder.H264;
            case "H263": return MediaRecorder.VideoEncoder.H263;
            case "HEVC": return MediaRecorder.VideoEncoder.HEVC;
            case "VP8": return MediaRecorder.VideoEncoder.VP8;
            case "MPEG_4_SP": return MediaRecorder.VideoEncoder.MPEG_4_SP;
            default: return MediaRecorder.VideoEncoder.DEFAULT;
        }
    }

    private void release() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
