/*
 * Dispatches a one-argument call on kind. Each branch casts the argument and the stored target to
 * the types that kind expects, then mutates the target, forwards to it, or computes a value such
 * as a clamped scroll delta, a colour, a traversal decision or a debug string. The target is the
 * only state and is fixed with kind at construction, and the two secondary constructors pin kinds
 * 25 and 5. Kinds with no branch, 0 among them, fall through to collection element formatting, so
 * their target must be an AbstractCollection or the final cast throws.
 */
package app.servis.ui

import android.app.Activity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Library bodies of app.servis.ui.IndexedLambda1, parked out of the build: R8 merged these library lambdas
// (text input edit commands, Oklab colour conversion, scroll consumption, the Recomposer, lazy layout and
// focus internals) into the app class; the linked libraries run them. Kind 0 (FLAG_SECURE) is built.
class IndexedLambda1LibraryKinds(@JvmField val kind: Int, @JvmField val target: Any?) {

    /**
     * Fixes kind 25, whose branch forwards a value and a key from each event to this callback.
     */
    constructor(callback: IndexedCallback) : this(25, callback)

    /**
     * Fixes kind 5. The stored command is the one kind 5 marks with the " > " prefix when listing
     * edit commands.
     */
    constructor(command: e3.i_2, context: o5.e_2) : this(5, command)

    /**
     * Every branch returns a value, and any kind missing from the when falls through to the final
     * collection-formatting line.
     */
    fun invoke(p1: Any?): Any? {
        val obj: Any? = p1
        when (kind) {
            27 -> {
                val t = target
                // Only the call that flips the shared static flag from false to true resumes the
                // target. Once the flag is true, later calls from any instance skip it.
                if (r2.i1_2.b.compareAndSet(false, true)) {
                    (t as oa.d_2<Unit>).j(Unit)
                }
                return Unit
            }
            2 -> {
                // Clamps the offset to the range 0 to b.g() and returns only the delta actually
                // applied. Example: at offset 90 with a max of 100, a delta of 30 gives newOffset
                // 120, so 10 is consumed and the offset becomes 100. A delta of -120 from 90
                // consumes -90 and the offset becomes 0.
                val value = (obj as Number).toFloat()
                val sc = target as b1.u1_2
                val b = sc.b
                val offsetAnimatable = sc.a
                val a = offsetAnimatable.g()

                val newOffset = a + value
                var consumedDelta = value

                if (newOffset > b.g()) {
                    consumedDelta = b.g() - offsetAnimatable.g()
                } else if (newOffset < 0f) {
                    consumedDelta = -offsetAnimatable.g()
                }

                // The clamped offset is written back, and the returned value tells the caller how
                // much of the delta was used.
                offsetAnimatable.h(offsetAnimatable.g() + consumedDelta)

                return consumedDelta
            }
            21 -> {
                val s = obj as r0.m_2
                val newRadius = target as c2.c_2

                // Oklab components are clamped to their valid ranges before converting
                val b = b2.v.a(
                    b2.f0_2.a(
                        s.b.coerceIn(0.0f, 1.0f),
                        s.c.coerceIn(-0.5f, 0.5f),
                        s.d.coerceIn(-0.5f, 0.5f),
                        s.a.coerceIn(0.0f, 1.0f),
                        c2.d_2.t,
                    ),
                    newRadius,
                )

                return b2.v(b)
            }
            25 -> {
                val e = obj as r0.g_2<*, *>
                val callback = target as IndexedCallback
                // Forwards the event's current value together with the a field of its f, which
                // must be an r0.j_2 or the cast throws.
                val value = e.e.value
                callback.invoke(value, (e.f as r0.j_2).a)
                return Unit
            }
            23 -> {
                val n = obj as v1.n_2
                val ordered = target as l1.f_2<v1.n_2>
                // Appends each visited node to the target collection and always returns true.
                ordered.c(n)
                return true
            }
            26 -> {
                return DisposeAction(7, target as r2.f1_2)
            }
            20 -> {
                val entry = obj as Map.Entry<*, *>
                val key = entry.key
                val p = entry.value as o2.t0_2
                val state = target as o2.b0_2
                // An entry whose key index is negative or at or above P gets a() called and
                // reports true, and any other reports false. Example: with P = 3, index 3 reports
                // true and index 2 reports false.
                val i = state.X.j(key)
                if (i < 0 || i >= state.P) {
                    p.a()
                    return true
                }
                return false
            }
            5 -> {
                val composChange = obj as e3.i_2
                // The entry identical to the stored command gets " > " and every other gets three
                // spaces, so the lines stay aligned in one column.
                val string = if ((target as e3.i_2) === composChange) " > " else "   "
                val builder = StringBuilder().append(string)
                // Commit and set-composing commands show only text length and cursor position,
                // never the text. The other known commands use their own toString.
                val str2 = if (composChange is e3.a_2) {
                    "CommitTextCommand(text.length=" + composChange.a.L.length + ", newCursorPosition=" + composChange.b + ')'
                } else if (composChange is e3.s_2) {
                    "SetComposingTextCommand(text.length=" + composChange.a.L.length + ", newCursorPosition=" + composChange.b + ')'
                } else if (composChange is e3.r_2) {
                    composChange.toString()
                } else if (composChange is e3.g_2) {
                    composChange.toString()
                } else if (composChange is e3.h) {
                    composChange.toString()
                } else if (composChange is e3.t_2) {
                    composChange.toString()
                } else if (composChange is e3.k_2) {
                    "FinishComposingTextCommand()"
                } else if (composChange is e3.f_2) {
                    "DeleteAllCommand()"
                } else {
                    // simpleName is null for anonymous classes, hence the fallback label.
                    val name = composChange::class.simpleName
                    "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                }
                return builder.append(str2).toString()
            }
            24 -> {
                val value2 = obj as b2.t_2
                val k0 = target as q2.v0_2
                val node = k0.T
                // When node.D() is true, the update runs through the snapshot observer scoped to
                // k0 and the k0 flag is cleared. Otherwise only that flag is set to true.
                if (node.D()) {
                    val m = (q2.f_2.z(node) as r2.t_2).snapshotObserver
                    m.a(k0, q2.e_2.N, IndexedAction(k0, 24, value2))
                    k0.k0 = false
                } else {
                    k0.k0 = true
                }
                return Unit
            }
            22 -> {
                val s = obj as q2.a_2
                val k3 = target as q2.e0_2
                // Does nothing unless s.C() is true. It first calls s.B() if c().b is set, then
                // records each entry of c().i against s.o(). It then walks the V links from
                // s.o().V until it reaches the o() of k3.a, recording every key of each node on
                // the way. The !! means that chain must reach that node before any V is null.
                if (s.C()) {
                    if ((s.c()).b) {
                        s.B()
                    }
                    val materializedInExpectation = (s.c().i.entries as Set<Map.Entry<*, *>>).iterator()
                    while (materializedInExpectation.hasNext()) {
                        val entry2 = materializedInExpectation.next()
                        q2.e0_2.a(k3, entry2.key as o2.l_2, (entry2.value as Number).toInt(), s.o())
                    }
                    var o = s.o().V!!
                    while (o != (k3.a as q2.a_2).o()) {
                        val entryIterator = (k3.b(o).keys as Set<o2.l_2>).iterator()
                        while (entryIterator.hasNext()) {
                            val key2 = entryIterator.next()
                            q2.e0_2.a(k3, key2, k3.c(o, key2), o)
                        }
                        o = o.V!!
                    }
                }
                return Unit
            }
            19 -> {
                val s2 = obj as k3.b_2
                val delegatedDecayAnimation = target as androidx.compose.ui.node.a_2
                delegatedDecayAnimation.T(s2)
                return Unit
            }
            7 -> {
                // Bridges a completion cause into L. A null cause requires L to be done already,
                // or IllegalArgumentException is thrown. A CancellationException cancels L with
                // interruption. Any other error is passed to L.j, using its cause when present and
                // otherwise the error itself.
                val s3 = obj as Throwable?
                val t2 = target as f5.k_2<*>
                if (s3 == null) {
                    if (t2.L.isDone) {
                        return Unit
                    }
                    throw IllegalArgumentException("Failed requirement.")
                }
                if (s3 is CancellationException) {
                    t2.L.cancel(true)
                    return Unit
                }
                val cause2 = s3.cause
                t2.L.j(cause2 ?: s3)
                return Unit
            }
            8 -> {
                (target as h7.a_2<*>).cancel(false)
                return Unit
            }
            4 -> {
                val obj3 = obj as d3.s_2
                val comp = target as d3.f_2
                // Copies fields b through e into a new d3.s_2 whose first field is null, and
                // returns the L of the result of comp.a.
                val updatedState = obj3.b
                val updatedState3 = obj3.c
                val updatedMinHover = obj3.d
                val updatedMinFlingDisplacement = obj3.e
                return comp.a(
                    d3.s_2(null, updatedState, updatedState3, updatedMinHover, updatedMinFlingDisplacement)
                ).L
            }
            1 -> {
                val continuation = obj as b2.b0_2
                val parent = target as o2.p_2
                val desiredBinding = continuation.a
                o2.s0_2.f(parent).m(parent, desiredBinding)
                return Unit
            }
            16 -> {
                val n2 = obj as Throwable?
                val n3 = target as l2.c0_2
                // Passes the throwable to the shared app.compose.N handler if one is set, then
                // clears it so later calls see null.
                val adHocInterceptor = app.compose.N
                if (adHocInterceptor != null) {
                    adHocInterceptor.g(n2)
                }
                app.compose.N = null
                return Unit
            }
            18 -> {
                val cancellableContinuation0 = obj as p8.a_2
                val cancellableContinuation = target as b1.h
                cancellableContinuation.invoke(cancellableContinuation0)
                return Unit
            }
            17 -> {
                val charSequence = obj as ia.d_2
                val newWeight = target as CharSequence
                return la.g_2.J(newWeight, charSequence)
            }
            13 -> {
                val versionedChecksumMigrationInfo = target as j1.u_2
                versionedChecksumMigrationInfo.w(obj)
                return Unit
            }
            14 -> {
                val r = obj as l2.m_2
                val f = target as Ref.ObjectRef<Any?>
                // The ref keeps the first l2.m_2 that has Y set, and later matches leave it
                // unchanged. It always returns true.
                if (((f.element) == null) && r.Y) {
                    f.element = r
                }
                return true
            }
            15 -> {
                val r2 = obj as l2.m_2
                // The first node with Y set clears the Boolean ref and cancels the traversal,
                // while nodes without Y let it continue.
                val traversalStepRequest = if (r2.Y) {
                    (target as Ref.BooleanRef).element = false
                    q2.i1_2.CancelTraversal
                } else {
                    q2.i1_2.ContinueTraversal
                }
                return traversalStepRequest
            }
            10 -> {
                val qJBinding = target as j1.j2_2<*>
                val f3 = obj as b2.h0_2
                // Reads the current value of the holder on every call, so the latest value is
                // applied, not one captured earlier.
                f3.c((qJBinding.value as Number).toFloat())
                return Unit
            }
            9 -> {
                // Passes the upper 32 bits of the packed Long to h. Example: 0x0000006400000032
                // yields 100.
                val packedSize = (obj as k3.k_2).a
                val h = packedSize shr 32
                val context = target as j1.z0_2
                context.h(h.toInt())
                return Unit
            }
            6 -> {
                val q = obj as f2.c0_2
                val immutableSegmentList = target as f2.c_2
                immutableSegmentList.g(q)
                // g(q) always runs first, and the optional callback i then receives the same q
                // only when it is non-null.
                val iVar = immutableSegmentList.i
                if (iVar != null) {
                    iVar.invoke(q)
                }
                return Unit
            }
            3 -> {
                val dragging = obj as b2.h0_2
                val m2 = target as b2.k0_2
                // Copies fields from m2 onto dragging. The d, e, c and g calls are unconditional,
                // but for each directly assigned field a bit is ORed into L only when the value
                // differs: 32 for P, 1024 for S, 2048 for T, 8192 for V, 16384 for W, 64 for Q and
                // 128 for R. Example: if only P changes, L gains just 32.
                dragging.d(m2.Y)
                dragging.e(m2.Z)
                dragging.c(m2.a0)
                val f4 = m2.b0
                if (dragging.P != f4) {
                    dragging.L = dragging.L or 32
                    dragging.P = f4
                }
                val f5 = m2.c0
                if (dragging.S != f5) {
                    dragging.L = dragging.L or 1024
                    dragging.S = f5
                }
                val minRadius = m2.d0
                if (dragging.T != minRadius) {
                    dragging.L = dragging.L or 2048
                    dragging.T = minRadius
                }
                dragging.g(m2.e0)
                val o08 = m2.f0
                if (dragging.V != o08) {
                    dragging.L = dragging.L or 8192
                    dragging.V = o08
                }
                val o09 = m2.g0
                if (dragging.W != o09) {
                    dragging.L = dragging.L or 16384
                    dragging.W = o09
                }
                val j = m2.h0
                if (!b2.v.c(dragging.Q, j)) {
                    dragging.L = dragging.L or 64
                    dragging.Q = j
                }
                val target2 = m2.i0
                if (!b2.v.c(dragging.R, target2)) {
                    dragging.L = dragging.L or 128
                    dragging.R = target2
                }
                return Unit
            }
            11 -> {
                val l = target as j1.y_2
                // Unregisters the target from the frame callbacks of the shared M.
                j1.z_2.M.removeFrameCallback(l)
                return Unit
            }
            12 -> {
                val th = obj as Throwable?
                val sS = CancellationException("Recomposer effect job completed")
                sS.initCause(th)
                val scalarSnapshot = target as j1.q1_2
                synchronized(scalarSnapshot.b) {
                    val state = scalarSnapshot.c
                    if (state != null) {
                        scalarSnapshot.r.i(null, j1.m1_2.ShuttingDown)
                        state.e(sS)
                        scalarSnapshot.o = null
                        val pendingRequest = androidx.room.d_2(scalarSnapshot, 20, th)
                        (state as ma.l1_2).K(false, true, pendingRequest)
                    } else {
                        scalarSnapshot.d = sS
                        scalarSnapshot.r.i(null, j1.m1_2.ShutDown)
                    }
                }
                return Unit
            }
            28 -> {
                (target as androidx.lifecycle.i0_2).d()
                return Unit
            }
        }
        // Kinds with no branch, 0 included, end here. An element that is the collection itself
        // prints as "(this Collection)", so a self-containing collection does not recurse while
        // being formatted.
        return if (obj === (target as AbstractCollection<*>)) "(this Collection)" else obj.toString()
    }
}
