package app.servis.ui;

// Body 1 of app.servis.ui.PermissionCoroutine, parked out of the build: a library body that R8 merged into the
// app coroutine class (ui pointer input: two children launched over one PointerInputScope, `l2.d0_2`, with the
// library's own `app.cardui.g0_2`/`h0_2` gesture loops over `app.cardui.c1_2` and `app.lambdas.n0_2`); the linked
// library runs it.

import app.cardui.c1_2;
import app.cardui.g0_2;
import app.cardui.h0_2;
import app.lambdas.n0_2;
import l2.d0_2;
import ma.b0_2;
import ma.c0_2;
import q9.k_2;
import u9.d_2;
import app.coroutine.i_2;
import app.inspection4.c2_2;

public final class PermissionCoroutineLibraryKinds extends i_2 implements da.e_2 {
    public Object scope;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public PermissionCoroutineLibraryKinds(Object obj, Object obj2, Object obj3, d_2 completion) {
        super(2, completion);
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final d_2 create(Object obj, d_2 completion) {
                PermissionCoroutineLibraryKinds dialogCoroutine = new PermissionCoroutineLibraryKinds((d0_2) firstArg, (c1_2) secondArg, (n0_2) thirdArg, completion);
                dialogCoroutine.scope = obj;
                return dialogCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
                c2_2.b(obj);
                b0_2 coroutineScope2 = (b0_2) scope;
                d0_2 sharedState = (d0_2) firstArg;
                // Both children get the same d0_2 state and the same scope.
                c0_2.p(coroutineScope2, null, new g0_2(sharedState, (c1_2) secondArg, null, 0), 1);
                c0_2.p(coroutineScope2, null, new h0_2(sharedState, (n0_2) thirdArg, null, 0), 1);
                return k_2.a;
    }
}
