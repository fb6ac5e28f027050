/*
 * Wraps an OutputStream and reports the running count of bytes written to a ProgressCallback after
 * each write. When the total is known, it also reports the fraction of that total. flush and close
 * pass straight through to the wrapped stream.
 */
package com.tordavex.car.net;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressCallback listener;
    private long totalWritten;
    private long total;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);

        // A negative total means the size is unknown. Each write then reports -1 for all values,
        // and nothing is counted.
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }

        // The added amount is count, capped at the buffer length. For example, writing 50 bytes
        // from an 8192-byte buffer adds 50, and writing 8192 bytes adds 8192.
        if(count < buffer.length) {
            totalWritten += count;
        } else {
            totalWritten += buffer.length;
        }
        
        listener.onProgressChanged(totalWritten, total, (float)totalWritten * 1.0f / (float) total);
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);

        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }

        totalWritten++;

        listener.onProgressChanged(totalWritten, total, (float)totalWritten * 1.0f / (float) total);
    }

    @Override
    public void close() throws IOException {
        if(stream != null) stream.close();
    }

    @Override
    public void flush() throws IOException {
        if(stream != null) stream.flush();
    }

}
