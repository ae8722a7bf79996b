/*
 * Runs one of three small coroutine bodies chosen by stateIndex. Body 0 clears a MutableState to
 * null. Body 2 checks the camera permission and then a set of extra permissions, and starts the
 * matching ActivityResultLauncher request. Body 3 forwards a CoroutineScope,
 * ServisPhotoRepository, ServisMobileCardDto and MutableState to c0_2.p. invoke builds a fresh
 * copy through create and runs its invokeSuspend at once, so each call works on its own instance.
 */
package app.servis.ui;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import com.veltavio.zopservis.data.ServisMobileCardDto;
import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.photo.ServisPhotoRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ma.c0_2;
import q9.k_2;

/**
 * Three bodies (0, 2, 3) share this class; body 1, a library body, is parked out. The stateIndex
 * given at construction decides which body create, invoke and invokeSuspend run, and how the three
 * args are cast.
 */
public final class PermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies runs.
    public final int stateIndex;
    /**
     * Not final because body 0's create assigns it after construction; in body 2 it holds the
     * launcher used for the camera request, and in body 3 a CoroutineScope.
     */
    public Object scope;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Six-argument form used when rebuilding bodies 2 and 3, where scope is captured up front
     * rather than taken from create's receiver.
     */
    public PermissionCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Continuation completion, int i) {
        super(2, completion);
        stateIndex = i;
        this.scope = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    /**
     * This constructor leaves scope unset. For body 0, create fills it with the value
     * create receives.
     */
    public PermissionCoroutine(Object obj, Object obj2, Object obj3, Continuation completion, int i) {
        super(2, completion);
        stateIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (stateIndex) {
            case 0:
                // Only body 0 takes create's receiver, storing it in scope once the five-argument
                // constructor has run.
                PermissionCoroutine servisTaskCoroutine = new PermissionCoroutine(firstArg, (ServisRepository) secondArg, (MutableState) thirdArg, completion, 0);
                servisTaskCoroutine.scope = obj;
                return servisTaskCoroutine;
            case 2:
                // Bodies 2 and 3 ignore create's receiver and reuse the captured scope field, so
                // launchers, Context and the permission array carry over unchanged.
                return new PermissionCoroutine((ActivityResultLauncher) scope, (Context) firstArg, (ActivityResultLauncher) secondArg, (String[]) thirdArg, completion, 2);
            default:
                // Any stateIndex other than 0 and 2 is rebuilt here as body 3.
                return new PermissionCoroutine((CoroutineScope) scope, (ServisPhotoRepository) firstArg, (ServisMobileCardDto) secondArg, (MutableState) thirdArg, completion, 3);
        }
    }

    /**
     * Each branch does the same thing: it creates a new instance with the given continuation, runs
     * its invokeSuspend with Unit, drops that result and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = stateIndex;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                PermissionCoroutine servisTaskCoroutine = (PermissionCoroutine) create(scope, continuation);
                Unit unit = k_2.a;
                servisTaskCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                PermissionCoroutine permissionCoroutine = (PermissionCoroutine) create(scope, continuation);
                Unit unit3 = k_2.a;
                permissionCoroutine.invokeSuspend(unit3);
                return unit3;
            default:
                PermissionCoroutine entryDialogCoroutine = (PermissionCoroutine) create(scope, continuation);
                Unit unit4 = k_2.a;
                entryDialogCoroutine.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = stateIndex;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) thirdArg;
                // throwOnFailure rethrows a failed resume value, so the state is only cleared on
                // success.
                ResultKt.throwOnFailure(obj);
                mutableState.setValue(null);
                return k_2.a;
            case 2:
                ResultKt.throwOnFailure(obj);
                Context context = (Context) firstArg;
                // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when access is
                // held. The camera is checked first, so the extra permissions are considered only
                // once the camera is granted.
                boolean hasCameraPermission = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
                if (hasCameraPermission) {
                    ActivityResultLauncher activityLauncher = (ActivityResultLauncher) secondArg;
                    String[] permissions = (String[]) thirdArg;
                    // The extra permissions are requested only when none of them is granted yet.
                    boolean anyGranted = false;
                    // For example, with two permissions where only the second is granted, the loop
                    // stops there, anyGranted is true and nothing is launched. With an empty array
                    // the loop never runs, and launch receives the empty array.
                    for (String str : permissions) {
                        if (ContextCompat.checkSelfPermission(context, str) == 0) {
                            anyGranted = true;
                            break;
                        }
                    }
                    if (!anyGranted) {
                        activityLauncher.launch(permissions);
                    }
                } else {
                    ((ActivityResultLauncher) scope).launch("android.permission.CAMERA");
                }
                return k_2.a;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) scope;
                ServisPhotoRepository servisPhotoRepository = (ServisPhotoRepository) firstArg;
                ServisMobileCardDto servisMobileCardDto = (ServisMobileCardDto) secondArg;
                MutableState mutableState2 = (MutableState) thirdArg;
                // Body 3 does no work itself: it passes its four captured values, with 12, to
                // androidx.room.s_2, and hands that to c0_2.p with scope, null and 3.
                c0_2.p(coroutineScope3, null, new androidx.room.s_2(servisPhotoRepository, servisMobileCardDto, mutableState2, 12), 3);
                return k_2.a;
        }
    }
}
