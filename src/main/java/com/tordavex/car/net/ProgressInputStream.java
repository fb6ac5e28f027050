/*
 * Wraps an InputStream and reports the running byte count to a ProgressCallback after each read.
 * When the total is known, it also reports the fraction of that total.
 */
package com.tordavex.car.net;

import java.io.IOException;
import java.io.InputStream;

class ProgressInputStream extends InputStream {
    private final InputStream stream;
    private final ProgressCallback listener;
    private long totalRead;
    private long total;

    ProgressInputStream(InputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public int read() throws IOException {
        int read = stream.read();
        
        // A negative total means the size is unknown. Every read then reports -1 for all three
        // values, and no count is kept.
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return read;
        }
        
        // A result of -1 marks the end of the stream and adds nothing, so no progress is reported
        // for it.
        if(read >= 0) {
            totalRead++;

            listener.onProgressChanged(totalRead, total, (float) totalRead * 1.0f / (float) total);
        }
        
        return read;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = stream.read(b, off, len);

        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return read;
        }

        // Example: with total 200, reads of 120 and then 80 bytes report 0.6 and then 1.0.
        if(read >= 0) {
            totalRead += read;

            listener.onProgressChanged(totalRead, total, (float) totalRead * 1.0f / (float) total);
        }
        
        return read;
    }

    @Override
    public void close() throws IOException {
        if(stream != null) stream.close();
    }
}
