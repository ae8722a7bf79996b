/*
 * Sink that forwards written bytes to the owner's d sink with no framing: f calls wa.b_2.c with
 * source.M, 0 and byteCount, then passes the bytes on. Unlike ChunkedSink, close writes no
 * terminator and neither flush nor close is synchronized; once closed, flush and close do nothing
 * and f throws IllegalStateException.
 */
package http;

import http.h;

import jb.a0_2;
import jb.m_2;
import jb.w_2;

public final class FixedLengthSink implements w_2 {
    public boolean closed;
    public final h owner;
    public final m_2 timeout;

    public FixedLengthSink(h owner) {
        this.owner = owner;
        this.timeout = new m_2(owner.d.d());
    }

    @Override
    public final a0_2 d() {
        return this.timeout;
    }

    @Override
    public final void flush() {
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
        wa.b_2.c(source.M, 0L, byteCount);
        this.owner.d.f(source, byteCount);
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // Detach the timeout from the underlying sink.
        m_2 forwarding = this.timeout;
        a0_2 oldDelegate = forwarding.e;
        forwarding.e = a0_2.d;
        oldDelegate.a();
        oldDelegate.b();
        this.owner.e = 3;
    }
}
