package app.servis.ui;

import android.content.Context;

import app.cardui.c1_2;
import app.cardui.g0_2;
import app.cardui.h0_2;
import callback.f_2;
import com.veltavio.zopservis.data.ServisMobileCardDto;
import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.photo.ServisPhotoRepository;
import app.lambdas.n0_2;
import j1.v0_2;
import l2.d0_2;
import ma.b0_2;
import ma.c0_2;
import q9.k_2;
import app.access.b_2;
import u9.d_2;
import app.coroutine.i_2;
import app.inspection4.c2_2;
import app.inspection4.sa;

/**
 * Four bodies share this class. The stateIndex given at construction decides which body create,
 * invoke and invokeSuspend run, and how the three args are cast.
 */
public final class PermissionCoroutine extends i_2 implements da.e_2 {
    // Selects which of the merged coroutine bodies runs.
    public final int stateIndex;
    public Object scope;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public PermissionCoroutine(Object obj, Object obj2, Object obj3, Object obj4, d_2 completion, int i) {
        super(2, completion);
        stateIndex = i;
        this.scope = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    /**
     * This constructor leaves scope unset. For bodies 0 and 1, create fills it with the value
     * create receives.
     */
    public PermissionCoroutine(Object obj, Object obj2, Object obj3, d_2 completion, int i) {
        super(2, completion);
        stateIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final d_2 create(Object obj, d_2 completion) {
        switch (stateIndex) {
            case 0:
                PermissionCoroutine servisTaskCoroutine = new PermissionCoroutine((b_2) firstArg, (ServisRepository) secondArg, (v0_2) thirdArg, completion, 0);
                servisTaskCoroutine.scope = obj;
                return servisTaskCoroutine;
            case 1:
                PermissionCoroutine dialogCoroutine = new PermissionCoroutine((d0_2) firstArg, (c1_2) secondArg, (n0_2) thirdArg, completion, 1);
                dialogCoroutine.scope = obj;
                return dialogCoroutine;
            case 2:
                // Bodies 2 and 3 ignore obj and keep the scope captured at construction. For body
                // 2 that scope is the camera permission launcher.
                return new PermissionCoroutine((f_2) scope, (Context) firstArg, (f_2) secondArg, (String[]) thirdArg, completion, 2);
            default:
                return new PermissionCoroutine((ra.e_2) scope, (ServisPhotoRepository) firstArg, (ServisMobileCardDto) secondArg, (v0_2) thirdArg, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = stateIndex;
        b0_2 scope = (b0_2) obj;
        d_2 continuation = (d_2) obj2;
        switch (i) {
            case 0:
                PermissionCoroutine servisTaskCoroutine = (PermissionCoroutine) create(scope, continuation);
                k_2 unit = k_2.a;
                servisTaskCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                PermissionCoroutine dialogCoroutine = (PermissionCoroutine) create(scope, continuation);
                k_2 unit2 = k_2.a;
                dialogCoroutine.invokeSuspend(unit2);
                return unit2;
            case 2:
                PermissionCoroutine permissionCoroutine = (PermissionCoroutine) create(scope, continuation);
                k_2 unit3 = k_2.a;
                permissionCoroutine.invokeSuspend(unit3);
                return unit3;
            default:
                PermissionCoroutine entryDialogCoroutine = (PermissionCoroutine) create(scope, continuation);
                k_2 unit4 = k_2.a;
                entryDialogCoroutine.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = stateIndex;
        switch (i) {
            case 0:
                v0_2 mutableState = (v0_2) thirdArg;
                c2_2.b(obj);
                b0_2 coroutineScope = (b0_2) scope;
                // Body 0 only resets the shared state to null.
                mutableState.setValue(null);
                return k_2.a;
            case 1:
                c2_2.b(obj);
                b0_2 coroutineScope2 = (b0_2) scope;
                d0_2 sharedState = (d0_2) firstArg;
                // Both children get the same d0_2 state and the same scope.
                c0_2.p(coroutineScope2, null, new g0_2(sharedState, (c1_2) secondArg, null, 0), 1);
                c0_2.p(coroutineScope2, null, new h0_2(sharedState, (n0_2) thirdArg, null, 0), 1);
                return k_2.a;
            case 2:
                c2_2.b(obj);
                Context context = (Context) firstArg;
                // A check result of 0 counts as granted.
                boolean hasCameraPermission = sa.a(context, "android.permission.CAMERA") == 0;
                // Without camera permission, only the camera is requested, through the launcher
                // held in scope. The extra permissions are not requested in this run.
                if (hasCameraPermission) {
                    f_2 activityLauncher = (f_2) secondArg;
                    String[] permissions = (String[]) thirdArg;
                    // The extra permissions are requested only when none of them is granted yet.
                    boolean anyGranted = false;
                    // An empty array finds nothing granted, so the launcher still receives it.
                    for (String str : permissions) {
                        if (sa.a(context, str) == 0) {
                            anyGranted = true;
                            break;
                        }
                    }
                    if (!anyGranted) {
                        activityLauncher.a(permissions);
                    }
                } else {
                    ((f_2) scope).a("android.permission.CAMERA");
                }
                return k_2.a;
            default:
                c2_2.b(obj);
                ra.e_2 coroutineScope3 = (ra.e_2) scope;
                ServisPhotoRepository servisPhotoRepository = (ServisPhotoRepository) firstArg;
                ServisMobileCardDto servisMobileCardDto = (ServisMobileCardDto) secondArg;
                v0_2 mutableState2 = (v0_2) thirdArg;
                // Body 3 hands the repository, the card and the state to a child launched in the
                // captured scope.
                c0_2.p(coroutineScope3, null, new androidx.room.s_2(servisPhotoRepository, servisMobileCardDto, mutableState2, null, 12), 3);
                return k_2.a;
        }
    }
}
