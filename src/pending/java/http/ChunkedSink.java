/*
 * Sink that frames written bytes in HTTP/1.1 chunked transfer coding on the owner's d sink: each f
 * call writes byteCount through n, then CRLF, the data and CRLF, and close writes the final
 * "0\r\n\r\n" terminator once. flush and close are synchronized and do nothing once closed, while
 * f after close throws IllegalStateException.
 */
package http;

import http.h;

import jb.a0_2;
import jb.m_2;
import jb.w_2;

public final class ChunkedSink implements w_2 {
    public boolean closed;
    public final h owner;
    public final m_2 timeout;

    public ChunkedSink(h owner) {
        this.owner = owner;
        this.timeout = new m_2(owner.d.d());
    }

    @Override
    public final a0_2 d() {
        return this.timeout;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.owner.d.flush();
    }

    @Override
    public final void f(jb.h source, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-length write is skipped, since an empty chunk would be read as the end of the
        // body.
        if (byteCount == 0) {
            return;
        }
        this.owner.d.n(byteCount);
        this.owner.d.S("\r\n");
        this.owner.d.f(source, byteCount);
        this.owner.d.S("\r\n");
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.owner.d.S("0\r\n\r\n");
        // Detach the timeout from the underlying sink.
        m_2 forwarding = this.timeout;
        a0_2 oldDelegate = forwarding.e;
        forwarding.e = a0_2.d;
        oldDelegate.a();
        oldDelegate.b();
        this.owner.e = 3;
    }
}
