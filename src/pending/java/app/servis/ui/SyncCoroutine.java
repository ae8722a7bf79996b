package app.servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository;
import com.veltavio.zopservis.data.remote.ServerInitializer;
import da.c_2;
import j1.v0_2;
import ma.b0_2;
import ma.c0_2;
import q9.k_2;
import u9.d_2;
import app.coroutine.i_2;
import app.inspection4.c2_2;

/**
 * Three bodies share this class. Only the constructor sets stateIndex, and the three constructors
 * differ only in parameter order. The argument order at each call therefore decides which body
 * runs.
 */
public final class SyncCoroutine extends i_2 implements da.e_2 {
    // Selects which of the merged coroutine bodies runs.
    public final int stateIndex;
    public final ra.e_2 scope;
    /**
     * Holds a ServisRepository for bodies 0 and 1 and a ServerInitializer for body 2.
     */
    public final Object repository;
    /**
     * For body 2, this field and localRepository hold the third and fourth states, not a block and
     * a repository.
     */
    public final Object initializerArg;
    public final v0_2 firstArg;
    public final Object localRepository;
    public final v0_2 secondArg;

    public SyncCoroutine(ra.e_2 coroutineScope, ServisRepository serviceRepository, c_2 block, v0_2 firstArg, ServisLocalRepository localRepository, v0_2 secondArg, d_2 completion) {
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
    public final d_2 create(Object obj, d_2 completion) {
        // Each case calls the constructor that sets the same stateIndex again. obj is ignored, and
        // children are launched into the captured scope, not the one passed to invoke.
        switch (stateIndex) {
            case 0:
                return new SyncCoroutine(scope, firstArg, (ServisRepository) repository, (c_2) initializerArg, (ServisLocalRepository) localRepository, secondArg, completion);
            case 1:
                return new SyncCoroutine(scope, (ServisRepository) repository, (c_2) initializerArg, firstArg, (ServisLocalRepository) localRepository, secondArg, completion);
            default:
                return new SyncCoroutine(scope, (ServerInitializer) repository, firstArg, secondArg, (v0_2) initializerArg, (v0_2) localRepository, completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = stateIndex;
        b0_2 scope = (b0_2) obj;
        d_2 continuation = (d_2) obj2;
        switch (i) {
            case 0:
                SyncCoroutine dialogCoroutine = (SyncCoroutine) create(scope, continuation);
                k_2 unit = k_2.a;
                dialogCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SyncCoroutine syncCoroutine = (SyncCoroutine) create(scope, continuation);
                k_2 unit2 = k_2.a;
                syncCoroutine.invokeSuspend(unit2);
                return unit2;
            default:
                SyncCoroutine servisActionCoroutine = (SyncCoroutine) create(scope, continuation);
                k_2 unit3 = k_2.a;
                servisActionCoroutine.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = stateIndex;
        switch (i) {
            case 0:
                c2_2.b(obj);
                ServisActionCoroutine servisActionCoroutine = new ServisActionCoroutine(firstArg, (ServisRepository) repository, (c_2) initializerArg, (ServisLocalRepository) localRepository, secondArg, null);
                c0_2.p(scope, null, servisActionCoroutine, 3);
                return k_2.a;
            case 1:
                c2_2.b(obj);
                // This uses the same values as body 0, but this argument order selects a different
                // ServisActionCoroutine constructor.
                ServisActionCoroutine servisActionCoroutine2 = new ServisActionCoroutine((ServisRepository) repository, (c_2) initializerArg, firstArg, (ServisLocalRepository) localRepository, secondArg, null);
                c0_2.p(scope, null, servisActionCoroutine2, 3);
                return k_2.a;
            default:
                c2_2.b(obj);
                // The states are passed back in the order the body 2 constructor stored them.
                ServerSetupCoroutine objectCoroutine = new ServerSetupCoroutine((ServerInitializer) repository, firstArg, secondArg, (v0_2) initializerArg, (v0_2) localRepository, null, 0);
                c0_2.p(scope, null, objectCoroutine, 3);
                return k_2.a;
        }
    }

    public SyncCoroutine(ra.e_2 coroutineScope, ServerInitializer serverInitializer, v0_2 mutableState, v0_2 mutableState2, v0_2 mutableState3, v0_2 mutableState4, d_2 continuation) {
        super(2, continuation);
        stateIndex = 2;
        this.scope = coroutineScope;
        this.repository = serverInitializer;
        this.firstArg = mutableState;
        this.secondArg = mutableState2;
        this.initializerArg = mutableState3;
        this.localRepository = mutableState4;
    }

    public SyncCoroutine(ra.e_2 coroutineScope, v0_2 mutableState, ServisRepository serviceRepository, c_2 block, ServisLocalRepository servisLocalRepository, v0_2 mutableState2, d_2 continuation) {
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
