package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ReusableBufferedOutputStream(OutputStream out) {
        super(out);
    }

    public ReusableBufferedOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    public void reset(OutputStream other) {
        StateChecks.checkState(closed);
        this.out = other;
        this.count = 0;
        this.closed = false;
    }

    @Override
    public void close() throws IOException {
        this.closed = true;

        Throwable th = null;
        try {
            flush();
        } catch (Throwable th2) {
            th = th2;
        }

        try {
            this.out.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }

        if (th != null) {
            ErrorUtils.sneakyThrow(th);
        }
    }
}
