/*
 * Wraps an OkHttp ResponseBody so that reading its bytes reports download progress to a listener.
 * source() lazily wraps the inner body's source in a ForwardingSource. Its read() adds each chunk
 * to a running total and calls onResponseProgress with progressId, the bytes read so far, the
 * inner content length and an end-of-stream flag. contentLength() and contentType() pass straight
 * through to the inner body. The static def and readBlock counters are shared by all instances,
 * and the anonymous source keeps its own static pair.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {
    private static int def = 0;
    private static int readBlock = 1;
    /**
     * Cached after the first source() call so the wrapper, and its running byte total, is built
     * once per body; a second wrapper would start counting from zero again.
     */
    private BufferedSource bufferedSource;
    ResponseBody responseBody;
    int progressId;
    DownloadProgressListener listener;

    /**
     * Arguments are the progress id, the total bytes read, the inner content length (OkHttp uses
     * -1 when it is unknown) and whether the stream has ended.
     */
    public interface DownloadProgressListener {
        void onResponseProgress(int i, long j, long j2, boolean z);
    }

    public DownloadProgressResponseBody(ResponseBody responseBody, int i, DownloadProgressListener downloadProgressListener) {
        this.responseBody = responseBody;
        this.progressId = i;
        this.listener = downloadProgressListener;
    }

    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) { // from class: com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody.1
            private static int readTally = 0;
            private static int readSeed = 1;
            // Running byte count for this body; it grows by each chunk and is never reset.
            private long totalBytesRead = 0;

            @Override // okio.ForwardingSource, okio.Source
            public long read(Buffer sink, long j) throws IOException {
                long read = super.read(sink, j);
                // A read of -1 marks end of stream and is counted as 0, so the total never drops.
                // Example: reads of 8192, 4000 and then -1 give totals 8192, 12192 and 12192, and
                // only the last call has the end flag true.
                long j3 = 0;
                if (read != -1) {
                    int i3 = readSeed + 91;
                    readTally = i3 % 128;
                    int i4 = i3 % 2;
                    j3 = read;
                }
                this.totalBytesRead += j3;
                DownloadProgressResponseBody downloadProgressResponseBody = DownloadProgressResponseBody.this;
                DownloadProgressListener downloadProgressListener = downloadProgressResponseBody.listener;
                if (downloadProgressListener != null) {
                    // Reported after every read, the final one included, so a read that hits end
                    // of stream yields one call with the end flag true.
                    downloadProgressListener.onResponseProgress(downloadProgressResponseBody.progressId, this.totalBytesRead, downloadProgressResponseBody.responseBody.contentLength(), read == -1);
                }
                int i5 = readSeed + 75;
                readTally = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
                return read;
            }
        };
        int i = def + 65;
        readBlock = i % 128;
        int i2 = i % 2;
        return forwardingSource;
    }

    @Override // okhttp3.ResponseBody
    public long contentLength() {
        int i = def + 103;
        readBlock = i % 128;
        int i2 = i % 2;
        long contentLength = this.responseBody.contentLength();
        int i3 = def + 111;
        readBlock = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return contentLength;
    }

    @Override // okhttp3.ResponseBody
    public MediaType contentType() {
        int i = def + 61;
        readBlock = i % 128;
        int i2 = i % 2;
        MediaType contentType = this.responseBody.contentType();
        int i3 = readBlock + 75;
        def = i3 % 128;
        int i4 = i3 % 2;
        return contentType;
    }

    @Override // okhttp3.ResponseBody
    public BufferedSource source() {
        if (this.bufferedSource == null) {
            int i = readBlock + 121;
            def = i % 128;
            int i1 = i % 2;
            // Okio.buffer puts a buffer over the wrapper, so the chunk sizes the listener sees are
            // those the buffer requests, not the caller's read sizes.
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
        }
        int i2 = def + 85;
        readBlock = i2 % 128;
        int i3 = i2 % 2;
        return this.bufferedSource;
    }
}
