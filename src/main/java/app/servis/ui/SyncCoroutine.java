/*
 * Three coroutine bodies chosen by stateIndex, each of which only builds a child coroutine from
 * its captured values and passes it with scope to c0_2.p. Bodies 0 and 1 build
 * ServisActionCoroutine from a MutableState, a ServisRepository, a Function1, a
 * ServisLocalRepository and a second MutableState. Body 2 builds ServerSetupCoroutine from a
 * ServerInitializer and four MutableStates. Each constructor fixes stateIndex by its parameter
 * order, and create calls the constructor for the current body, so copies keep their body.
 */
package app.servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository;
import com.veltavio.zopservis.data.remote.ServerInitializer;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ma.c0_2;
import q9.k_2;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies runs.
    public final int stateIndex;
    /**
     * create passes this field on in every case and ignores its receiver, so every copy hands its
     * child to this same scope.
     */
    public final CoroutineScope scope;
    /**
     * Typed Object because body 2 stores a ServerInitializer here where bodies 0 and 1 store a
     * ServisRepository; initializerArg and localRepository likewise hold MutableStates in body 2.
     */
    public final Object repository;
    public final Object initializerArg;
    public final MutableState firstArg;
    public final Object localRepository;
    public final MutableState secondArg;

    /**
     * Chooses body 1. It takes the same types as the body 0 constructor below, and only the order,
     * repository before the first MutableState, tells them apart.
     */
    public SyncCoroutine(CoroutineScope coroutineScope, ServisRepository serviceRepository, Function1 block, MutableState firstArg, ServisLocalRepository localRepository, MutableState secondArg, Continuation completion) {
        super(2, completion);
        stateIndex = 1;
        this.scope = coroutineScope;
        this.repository = serviceRepository;
        this.initializerArg = block;
        this.firstArg = firstArg;
        this.localRepository = localRepository;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (stateIndex) {
            case 0:
                // Cases 0 and 1 pass the same fields, each in its own constructor's order, so
                // overload resolution keeps stateIndex; swapping the two orders would swap the
                // bodies.
                return new SyncCoroutine(scope, firstArg, (ServisRepository) repository, (Function1) initializerArg, (ServisLocalRepository) localRepository, secondArg, completion);
            case 1:
                return new SyncCoroutine(scope, (ServisRepository) repository, (Function1) initializerArg, firstArg, (ServisLocalRepository) localRepository, secondArg, completion);
            default:
                // The casts undo the body 2 constructor's mapping: initializerArg goes fifth as
                // the third MutableState, and localRepository goes last as the fourth.
                return new SyncCoroutine(scope, (ServerInitializer) repository, firstArg, secondArg, (MutableState) initializerArg, (MutableState) localRepository, completion);
        }
    }

    /**
     * All three branches run the same steps: copy through create with the given continuation, run
     * the copy's invokeSuspend with Unit, and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = stateIndex;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                SyncCoroutine dialogCoroutine = (SyncCoroutine) create(scope, continuation);
                Unit unit = k_2.a;
                dialogCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SyncCoroutine syncCoroutine = (SyncCoroutine) create(scope, continuation);
                Unit unit2 = k_2.a;
                syncCoroutine.invokeSuspend(unit2);
                return unit2;
            default:
                SyncCoroutine servisActionCoroutine = (SyncCoroutine) create(scope, continuation);
                Unit unit3 = k_2.a;
                servisActionCoroutine.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = stateIndex;
        switch (i) {
            case 0:
                // throwOnFailure rethrows a failed resume value before any child is built.
                ResultKt.throwOnFailure(obj);
                // Body 0 passes the MutableState first, while body 1 below passes the repository
                // and Function1 first; otherwise the values are the same.
                ServisActionCoroutine servisActionCoroutine = new ServisActionCoroutine(firstArg, (ServisRepository) repository, (Function1) initializerArg, (ServisLocalRepository) localRepository, secondArg, null);
                c0_2.p(scope, null, servisActionCoroutine, 3);
                return k_2.a;
            case 1:
                ResultKt.throwOnFailure(obj);
                ServisActionCoroutine servisActionCoroutine2 = new ServisActionCoroutine((ServisRepository) repository, (Function1) initializerArg, firstArg, (ServisLocalRepository) localRepository, secondArg, null);
                c0_2.p(scope, null, servisActionCoroutine2, 3);
                return k_2.a;
            default:
                ResultKt.throwOnFailure(obj);
                // The trailing null and 0 go to ServerSetupCoroutine unchanged, and this body
                // returns Unit as soon as c0_2.p returns.
                ServerSetupCoroutine objectCoroutine = new ServerSetupCoroutine((ServerInitializer) repository, firstArg, secondArg, (MutableState) initializerArg, (MutableState) localRepository, null, 0);
                c0_2.p(scope, null, objectCoroutine, 3);
                return k_2.a;
        }
    }

    /**
     * Chooses body 2; the third and fourth MutableStates are stored in initializerArg and
     * localRepository, which is why those fields are typed Object.
     */
    public SyncCoroutine(CoroutineScope coroutineScope, ServerInitializer serverInitializer, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        stateIndex = 2;
        this.scope = coroutineScope;
        this.repository = serverInitializer;
        this.firstArg = mutableState;
        this.secondArg = mutableState2;
        this.initializerArg = mutableState3;
        this.localRepository = mutableState4;
    }

    public SyncCoroutine(CoroutineScope coroutineScope, MutableState mutableState, ServisRepository serviceRepository, Function1 block, ServisLocalRepository servisLocalRepository, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        stateIndex = 0;
        this.scope = coroutineScope;
        this.firstArg = mutableState;
        this.repository = serviceRepository;
        this.initializerArg = block;
        this.localRepository = servisLocalRepository;
        this.secondArg = mutableState2;
    }
}
