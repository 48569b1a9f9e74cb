/*
 * Wraps an OkHttp RequestBody so that writing it reports upload progress. writeTo() bumps
 * writeCount, wraps the destination in a CountingSink, and lets the delegate write through a
 * buffered layer on top of it. CountingSink.write() forwards each chunk. Once writeCount exceeds
 * threshold, it also adds the chunk size to its total and calls onRequestProgress with the bytes
 * written and the delegate's content length. contentType() and contentLength() pass through to the
 * delegate, and the latter turns an IOException into -1. The static callCount and callSeed
 * counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
    private static int callCount = 0;
    private static int callSeed = 1;
    private RequestBody delegate;
    UploadProgressListener listener;
    /**
     * Either 0 or 1. With 1, the first writeTo() pass is not reported, because writeCount is then
     * 1 and not greater than 1. With 0, every pass is reported.
     */
    int threshold = 0;
    /**
     * Counts writeTo() passes over the whole life of this body and is never reset. It is raised
     * before the delegate writes, so CountingSink compares against the current pass.
     */
    int writeCount = 0;

    /**
     * The flag true becomes threshold 1 and false becomes threshold 0.
     */
    public UploadProgressRequestBody(RequestBody requestBody, UploadProgressListener uploadProgressListener, boolean z) {
        init(requestBody, uploadProgressListener, z ? 1 : 0);
    }

    @FunctionalInterface
    public interface UploadProgressListener {
        void onRequestProgress(long j, long j2);
    }

    private void init(RequestBody requestBody, UploadProgressListener uploadProgressListener, int i) {
        int i2 = callSeed + 19;
        callCount = i2 % 128;
        if (i2 % 2 != 0) {
            this.delegate = requestBody;
            this.listener = uploadProgressListener;
            this.threshold = i;
            throw null;
        }
        this.delegate = requestBody;
        this.listener = uploadProgressListener;
        this.threshold = i;
    }

    @Override // okhttp3.RequestBody
    public long contentLength() {
        int i = callSeed + 119;
        callCount = i % 128;
        int i1 = i % 2;
        try {
            long contentLength = this.delegate.contentLength();
            int i2 = callSeed + 87;
            callCount = i2 % 128;
            int i3 = i2 % 2;
            return contentLength;
        } catch (IOException e) {
            e.printStackTrace();
            // OkHttp treats -1 as an unknown length, so a failing delegate yields an
            // unknown-length body rather than an exception.
            return -1;
        }
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        int i = callCount + 27;
        callSeed = i % 128;
        int i2 = i % 2;
        MediaType contentType = this.delegate.contentType();
        int i3 = callCount + 1;
        callSeed = i3 % 128;
        int i4 = i3 % 2;
        return contentType;
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink sink) throws IOException {
        this.writeCount++;
        // A new CountingSink is made on each pass, so bytesWritten starts from 0 every time the
        // body is written.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        this.delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through CountingSink into the real sink; without it
        // the last bytes would neither arrive nor be counted.
        bufferedSink.flush();
        int i = callSeed + 111;
        callCount = i % 128;
        int i1 = i % 2;
    }

    /**
     * Inner class so it reads the owner's writeCount, threshold and listener at the moment each
     * chunk is written.
     */
    final class CountingSink extends ForwardingSink {
        private static int sinkCount = 0;
        private static int sinkSeed = 1;
        private UploadProgressRequestBody owner;
        /**
         * Bytes counted in the current pass only; chunks written while writeCount is at or below
         * threshold are not added.
         */
        private long bytesWritten = 0;

        CountingSink(Sink sink) {
            super(sink);
            this.owner = UploadProgressRequestBody.this;
        }

        @Override // okio.ForwardingSink, okio.Sink
        public final void write(Buffer source, long j) throws IOException {
            int i = sinkCount + 89;
            sinkSeed = i % 128;
            int i2 = i % 2;
            // The chunk is forwarded before any counting, so a write that throws is never reported
            // as progress.
            super.write(source, j);
            UploadProgressRequestBody uploadProgressRequestBody = this.owner;
            // Progress is only reported once the body has been written more than threshold times
            if (uploadProgressRequestBody.writeCount > uploadProgressRequestBody.threshold) {
                int i3 = sinkSeed + 29;
                int i4 = i3 % 128;
                sinkCount = i4;
                int i5 = i3 % 2;
                this.bytesWritten += j;
                UploadProgressListener uploadProgressListener = uploadProgressRequestBody.listener;
                if (uploadProgressListener != null) {
                    i4 += 49;
                    sinkSeed = i4 % 128;
                    if (i4 % 2 == 0) {
                        uploadProgressListener.onRequestProgress(this.bytesWritten, uploadProgressRequestBody.contentLength());
                        throw null;
                    }
                    // contentLength() is asked again on every chunk, and a value of -1 here means
                    // the total size is unknown.
                    uploadProgressListener.onRequestProgress(this.bytesWritten, uploadProgressRequestBody.contentLength());
                }
            }
        }
    }
}
