// Library-internal branches of androidx.room.d_2.invoke, parked out of the build: R8 merged these
// Compose (text field, focus, accessibility, recomposer, popup), Room (cancellation) and ui bodies
// into the app class; the linked libraries run them.
package androidx.room

import app.inspection.ui.h0_2
import androidx.lifecycle.i0_2
import app.inspection4.l1_2
import app.inspection4.sa

import android.os.CancellationSignal
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.cardui.m0_2
import app.cardui.m1_2
import app.cardui.t0_2
import app.cardui.x1_2
import b2.k0_2
import cards.DisposeCallback
import app.lambdas.n0_2
import g1.l2_2
import g1.t3_2
import j1.j2_2
import j1.q1_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import ma.r1_2
import r2.d1_2
import r2.y1_2
import app.paging.x0_2
import app.inspection4.a2_2

/**
 * Dispatches on L to one body; o, M and N are untyped and each branch casts them to its own types,
 * so a caller must pass the arguments that match the chosen L or a ClassCastException follows.
 * Kinds with no branch (10, 11, 12, 17, 22, 24 to 26, and any value below 0 or above 28) fall
 * through to the popup tail after the when.
 */
private fun d2LibraryKinds(L: Int, o: Any?, M: Any?, N: Any?): Any? {
        when (L) {
            0 -> {
                // Cancels the CancellationSignal in M, then calls e(null) on N; like the other
                // side-effect branches, it returns q9.k_2.a.
                val cause = o as Throwable?
                (M as CancellationSignal).cancel()
                (N as r1_2).e(null)
                return q9.k_2.a
            }
            1 -> {
                // N is invoked with o only when kotlin.jvm.internal.k_2.b(M, o) is false, so an
                // unchanged value reaches no one.
                val u = o as e3.u_2?
                if (!kotlin.jvm.internal.k_2.b(M as e3.u_2?, u)) {
                    (N as da.c_2).invoke(u)
                }
                return q9.k_2.a
            }
            2 -> {
                val a = (o as j2.b_2).a
                var z: Boolean
                // Returns true only when M's a() is m0_2.Selection, keyCode is 4 and j2.c_2.b(a)
                // is 1; N's e(null) runs only in that case, and every other event returns false.
                if ((M as x1_2).a() == m0_2.Selection) {
                    if (a.keyCode == 4 && j2.c_2.b(a) == 1) {
                        (N as n0_2).e(null)
                        z = true
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                return z
            }
            3 -> {
                val a = (o as j2.b_2).a
                val d = M as z1.d_2
                val device: InputDevice? = a.device
                var z: Boolean
                // Only a non-virtual device that supports source 513, with j2.c_2.b(a) equal to 2,
                // is handled; any other event returns false at once.
                if (device != null && device.supportsSource(513) && !device.isVirtual && j2.c_2.b(a) == 2) {
                    // The codes are tried in order: 19, 20, 21 and 22 hand 5, 6, 3 and 4 to d's b
                    // and return its result; 23 returns true; an unmatched code returns false.
                    z = if (t0_2.j(19, a)) {
                        (d as z1.e_2).b(5)
                    } else if (t0_2.j(20, a)) {
                        (d as z1.e_2).b(6)
                    } else if (t0_2.j(21, a)) {
                        (d as z1.e_2).b(3)
                    } else if (t0_2.j(22, a)) {
                        (d as z1.e_2).b(4)
                    } else if (t0_2.j(23, a)) {
                        // The ShowKeyboard request goes out only when N has a session and its
                        // adapter's b holds a non-null value, yet the branch returns true either
                        // way.
                        val session: y1_2? = (N as x1_2).c
                        if (session != null) {
                            val adapter = (session as d1_2).a
                            if (adapter.b.get() != null) {
                                adapter.a.a(e3.w_2.ShowKeyboard)
                            }
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    z = false
                }
                return z
            }
            4 -> {
                val scope = o as j1.e0_2?
                val v = M as v0_2
                val l = N as u0.l_2?
                return m1_2(v, 0, l)
            }
            5 -> {
                // Kinds 5 and 6 make the same call with offsets 0 and 0 and differ only in the
                // field of N they pass: Y here, j0 there.
                o2.m0_2.h(o as o2.m0_2, M as o2.n0_2, 0, 0, (N as b2.q_2).Y, 4)
                return q9.k_2.a
            }
            6 -> {
                o2.m0_2.h(o as o2.m0_2, M as o2.n0_2, 0, 0, (N as k0_2).j0, 4)
                return q9.k_2.a
            }
            7 -> {
                val s = o as l2.s_2
                val i0 = M as i0_2
                val position = s.c
                val c = N as d0.c_2?
                val n = i0.M as n0_2
                var handled = false
                // Acts only when n.i().a.L is non-empty and n.d exists with a non-null d(); then
                // n0_2.a gets the position s.c and c.
                if (n.i().a.L.length != 0) {
                    val state: x1_2? = n.d
                    if (state != null && state.d() != null) {
                        n0_2.a(n, n.i(), position, false, false, c, false)
                        handled = true
                    }
                }
                // s.a() is called only after that call ran; otherwise s is left as it came in.
                if (handled) {
                    s.a()
                }
                return q9.k_2.a
            }
            8 -> {
                val callback = o as da.c_2?
                val f = M as d3.f_2
                val s = N as d3.s_2
                val a = s.a
                val p = f.e.M as d3.p_2
                val flags = s.c
                val variant = s.b
                // A null or d3.c_2 source loads through p.d(variant, flags), a d3.m_2 source
                // through p.c(a, variant, flags); any other source type yields null, and the
                // branch then throws IllegalStateException.
                val t: d3.t_2? = if (a == null || a is d3.c_2) {
                    d3.t_2(p.d(variant, flags))
                } else if (a is d3.m_2) {
                    d3.t_2(p.c(a, variant, flags))
                } else {
                    null
                }
                return t ?: throw IllegalStateException("Could not load font")
            }
            9 -> {
                val t = o as d3.t_2
                val s = M as o5.s_2
                val lock = s.M as d8.a_2
                val request = N as d3.s_2?
                synchronized(lock) {
                    // Under s.M's lock, t.M picks between N's b(request, t) and c(request).
                    if (t.M) (s.N as c3.b_2).b(request, t) else (s.N as c3.b_2).c(request)
                }
                return q9.k_2.a
            }
            13 -> {
                val scope = o as j1.e0_2?
                val r1 = g1.r1_2(M as View, N as da.a_2)
                // Returns a DisposeCallback of kind 3 around the g1.r1_2 built from the View in M
                // and N.
                return DisposeCallback(3, r1)
            }
            14 -> {
                val d = o as d2.d_2
                val width = d.w(t3_2.c)
                val primary = M as j2_2
                val a = (primary.getValue() as b2.v).a
                val base = i1.o_2.a
                val f = 2f
                // Both draws are shifted left by half the width: if width comes out 4 and d.w(base
                // / 2) comes out 20, the first draw starts at 20 − 2 = 18.
                val scaled = d.w(base / f)
                val halfWidth = width / f
                d2.d_2.f(d, a, scaled - halfWidth, 0L, d2.h(width, 0.0f, 0, 0, 30), 108)
                val secondary = N as j2_2
                // The second draw runs only while the secondary value's L is above 0; at 0 or
                // below, only the first is drawn.
                if ((secondary.getValue() as k3.e_2).L.compareTo(0f) > 0) {
                    d2.d_2.f(d, (primary.getValue() as b2.v).a, d.w((secondary.getValue() as k3.e_2).L) - halfWidth, 0L, d2.g_2.a, 108)
                }
                return q9.k_2.a
            }
            15 -> {
                val current = o as x0_2?
                val holder = M as l2_2
                val previous = N as x0_2?
                val u = v0.u_2(previous, current)
                holder.a.setValue(u)
                return q9.k_2.a
            }
            16 -> {
                // Only ON_RESUME acts; L and M are set from the manager's current flags before
                // both listeners are added, so the states hold values even before any callback
                // fires.
                if (o as androidx.lifecycle.n_2? == androidx.lifecycle.n_2.ON_RESUME) {
                    val listener = M as g1.y1_2
                    val manager = N as AccessibilityManager
                    val enabled = manager.isEnabled
                    listener.L.setValue(enabled)
                    val touchExplorationEnabled = manager.isTouchExplorationEnabled
                    listener.M.setValue(touchExplorationEnabled)
                    manager.addTouchExplorationStateChangeListener(listener)
                    manager.addAccessibilityStateChangeListener(listener)
                }
                return q9.k_2.a
            }
            18 -> {
                val cause = o as Throwable?
                val f = M as j1.f_2
                val lock = f.M
                val u = N as kotlin.jvm.internal.u_2<*>
                // Under f.M's lock, the awaiter held in u.L is removed from f.O; a null awaiter is
                // reported through k_2.j("awaiter") and ends in NullPointerException.
                synchronized(lock) {
                    val list = f.O
                    val awaiter = u.L
                    if (awaiter == null) {
                        kotlin.jvm.internal.k_2.j("awaiter")
                        throw NullPointerException()
                    }
                    list.remove(awaiter as j1.e_2)
                }
                return q9.k_2.a
            }
            19 -> {
                val cause = o as Throwable?
                val k = M as k_2
                val b = k.b
                // Under k.b's lock, waiter is removed from k.c; a null waiter is passed to remove
                // as it is.
                val waiter = N as ma.k_2?
                synchronized(b) {
                    (k.c as ArrayList<Any?>).remove(waiter)
                }
                return q9.k_2.a
            }
            20 -> {
                var cause = o as Throwable?
                val target = M as q1_2
                val b = target.b
                var error = N as Throwable?
                synchronized(b) {
                    // With no error in N, null is stored. Otherwise a CancellationException cause
                    // is dropped and any other non-null cause is passed with the error to a2_2.a.
                    // Either way target.d is set and r moves to ShutDown inside the same lock.
                    if (error != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                a2_2.a(error, cause)
                            }
                        }
                    } else {
                        error = null
                    }
                    target.d = error
                    val stateFlow = target.r
                    val shutDown = j1.m1_2.ShutDown
                    stateFlow.i(null, shutDown)
                }
                return q9.k_2.a
            }
            21 -> {
                (M as j1.u_2).x(o)
                // o reaches M's x first and is then added to N, but only when N is non-null.
                val b = N as l1.b_2<Any?>?
                b?.add(o)
                return q9.k_2.a
            }
            23 -> {
                val event = o as MotionEvent
                val w = N as l2.w_2
                // For actionMasked 0, the handler's Boolean sets i.M to 2 when true and 3 when
                // false; other actions call the handler and ignore its result. A null w.a throws
                // NullPointerException in both paths.
                if (event.actionMasked == 0) {
                    val i = M as ab.i_2
                    val a = w.a
                    if (a == null) {
                        kotlin.jvm.internal.k_2.j("onTouchEvent")
                        throw NullPointerException()
                    }
                    i.M = if (a.invoke(event) as Boolean) 2 else 3
                } else {
                    val a = w.a
                    if (a == null) {
                        kotlin.jvm.internal.k_2.j("onTouchEvent")
                        throw NullPointerException()
                    }
                    a.invoke(event)
                }
                return q9.k_2.a
            }
            27 -> {
                // p.e(N) is p.then(N) from v1's Modifier.e, so M's W receives p followed by N.
                val p = o as v1.p_2
                (M as androidx.compose.ui.node.a_2).W(p.e(N as v1.p_2))
                return q9.k_2.a
            }
            28 -> {
                val cause = o as Throwable?
                (M as na.d_2).N.removeCallbacks(N as c0.e_2)
                return q9.k_2.a
            }
        }
        // Tail for every L without a branch: N becomes M's position provider, m() runs, and a new
        // o3.e_2 is returned.
        val scope = o as j1.e0_2?
        val p = M as o3.p_2
        p.setPositionProvider(N as o3.s_2?)
        p.m()
        return o3.e_2()
}

// CameraX ProcessCameraProvider.getInstance(context), inlined, and the listener that binds the
// preview and the analyzer; the build binds through the camera stand-in instead.
private class d_2Camera(val M: Any?, val N: Any?) {
    private fun a(o: Any?): Any {
        val context = o as Context
        kotlin.jvm.internal.k_2.f("ctx", context)
        val l = l0.l_2(context)
        val holder = k0.d_2.e
        val a = holder.a
        // The future is created only on the first call and stored in holder.b under holder.a's
        // lock, so later calls with any context reuse it.
        val b = synchronized(a) {
            var future: p3.l_2? = holder.b
            if (future == null) {
                val q = x.q_2(context)
                future = l1_2.a(h0.e_2(holder, 1, q))
                holder.b = future
            }
            future
        }
        val contextHandle = g5.o_2(context)
        val executor = h0_2.a()
        // The future is mapped with i0_2(6, contextHandle) on executor; the listener built from l,
        // M and N is registered on sa.b(context), and l is returned without waiting for either.
        val d = c0.f_2.f(b, i0_2(6, contextHandle), executor)
        val h = M as QrScanHandler?
        val t = N as androidx.lifecycle.t_2?
        d.a(g5.k_2(d, l, h, t, 1), sa.b(context))
        return l
    }

}
