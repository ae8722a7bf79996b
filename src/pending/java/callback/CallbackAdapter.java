/*
 * Adapter implementing several single-method callback interfaces, forwarding each call to target
 * after casting it to the type that call expects. kind picks the behavior in a and c, where one
 * interface serves several uses; the other methods ignore it. Both fields are fixed at
 * construction, so a caller must pair a kind with a target of matching type, or the cast throws
 * ClassCastException when the callback fires.
 */
package callback;

import a0.g_2;

import app.inspection.ui.h0_2;
import app.inspection.ui.k_2;

import android.graphics.RectF;

import androidx.lifecycle.d0_2;

import h0.m_2;
import h0.n_2;
import h0.o_2;

import j1.v0_2;

import java.util.List;
import java.util.Map;

import l0.v;

import p3.i_2;
import p3.j_2;

import q.h1_2;
import q.t_2;

import servis.ui2.c1_2;
import servis.ui2.k0_2;
import servis.ui2.n0_2;
import servis.ui2.q0_2;
import servis.ui2.q_2;
import servis.ui2.w0_2;
import servis.ui2.w_2;

import z.i0_2;
import z.j0_2;

import app.inspection4.vd;

public final class CallbackAdapter implements j_2, c1_2, c0.a_2, d0_2, i0_2, f7.e_2, w_2 {
    /**
     * Read only by a and c: a handles 11 and 16 and treats any other value as its default case,
     * and c handles 1, 2, 3, 6 and 7, with every other value going to its default.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(j0_2 image) {
        try {
            switch (this.kind) {
                case 11:
                    // The latest image from image.q(), when not null, goes to zslControl.b.k; an
                    // IllegalStateException is logged under tag ZslControlImpl and swallowed.
                    final h1_2 zslControl = (h1_2) this.target;
                    zslControl.getClass();
                    try {
                        n0_2 imageProxy = image.q();
                        if (imageProxy != null) {
                            zslControl.b.k(imageProxy);
                        }
                        return;
                    } catch (IllegalStateException e) {
                        vd.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                        return;
                    }
                case 16:
                    final q0_2 captureCounter = (q0_2) this.target;
                    // N is incremented while holding the lock on L, and f(image) is then called
                    // outside that lock.
                    synchronized (captureCounter.L) {
                        captureCounter.N++;
                    }
                    captureCounter.f(image);
                    return;
                default:
                    // An image returned by image.q() is logged as discarded and closed so this
                    // node does not keep it open.
                    o5.e_2 captureNode = (o5.e_2) this.target;
                    captureNode.getClass();
                    try {
                        AutoCloseable imageProxy = image.q();
                        if (imageProxy != null) {
                            k_2.a();
                            vd.a("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
                            imageProxy.close();
                        } else {
                            new k0_2("Failed to acquire latest image", null);
                            k_2.a();
                        }
                        return;
                    } catch (IllegalStateException e) {
                        new k0_2("Failed to acquire latest image", e);
                        k_2.a();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // close() on AutoCloseable declares Exception, so any Throwable is caught here and
            // rethrown unchanged through sneakyThrow without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final h7.a_2 apply(Object obj) {
        q_2 session = (q_2) this.target;
        Void ignored = (Void) obj;
        // The Void argument is ignored; the result is always the session's j field.
        return session.j;
    }

    @Override
    public final void b(w0_2 result) {
        ((s8.a_2) this.target).b(result);
    }

    @Override
    public final Object c(i_2 p) {
        // Each case keeps the given p inside target for later use and returns a label string, e.g.
        // kind 2 stores p in settableFuture.p and returns "SettableFuture hashCode: " plus that
        // object's hash code.
        switch (this.kind) {
            case 1:
                final h7.a_2 delegate = (h7.a_2) this.target;
                c0.f_2.e(false, delegate, p, h0_2.a());
                return "nonCancellationPropagating[" + delegate + "]";
            case 2:
                m_2 settableFuture = (m_2) this.target;
                settableFuture.p = p;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            case 3:
                o_2 surfaceOutput = (o_2) this.target;
                surfaceOutput.V = p;
                return "SurfaceOutputImpl close future complete";
            case 6:
                ((v) this.target).k.set(p);
                return "textureViewImpl_waitForNextFrame";
            case 7:
                q.j_2 sessionProcessor = (q.j_2) this.target;
                // p is handed over through sessionProcessor's executor M rather than on the
                // calling thread.
                sessionProcessor.M.execute(new androidx.room.d0_2(sessionProcessor, 13, p));
                return "updateSessionConfigAsync";
            default:
                // Covers every kind not listed above, including 0, 4 and 5.
                u.f_2 repeatingRequest = (u.f_2) this.target;
                repeatingRequest.d = p;
                return "WaitForRepeatingRequestStart[" + repeatingRequest + "]";
        }
    }

    @Override
    public final void d(x.i_2 diff) {
        for (Map.Entry<h0.c_2, n_2> entry : ((Map<h0.c_2, n_2>) this.target).entrySet()) {
            // rotation is diff.b minus the key's f, negated when the key's g is set, then wrapped
            // into 0..359, e.g. diff.b 90 and f 180 give -90, and ((-90 % 360) + 360) % 360 = 270.
            int rotation = diff.b - entry.getKey().f;
            if (entry.getKey().g) {
                rotation = -rotation;
            }
            RectF rect = g_2.a;
            entry.getValue().f(((rotation % 360) + 360) % 360, -1);
        }
    }

    public final void addUpdateListener() {
        da.e_2 observer = (da.e_2) this.target;
        // Holding the lock on t1.n_2.b keeps two calls of this method from interleaving the read
        // and the write of t1.n_2.g.
        synchronized (t1.n_2.b) {
            t1.n_2.g = r9.m_2.y((List) t1.n_2.g, observer);
        }
    }

    public final void notifyValue(Object obj) {
        ((da.c_2) ((v0_2) this.target).getValue()).invoke(obj);
    }

    @Override
    public final void g(Object obj) {
        ((r9.e_2) this.target).invoke(obj);
    }

    @Override
    public final void o(Object obj) {
        ((t_2) this.target).h(obj);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is and the
        // method never returns normally; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
