package servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository;

import app.servis.ui.ServisFlowContinuation;

import j1.v0_2;

import app.inspection4.c2_2;

/**
 * Coroutine body. It hands a ServisFlowContinuation built from the captured fields to ma.c0_2.p
 * with $scope. It then returns q9.k_2.a at once, without suspending or waiting for that flow.
 */
public final class FetchAndSaveCoroutine extends w9.i_2 implements da.e_2 {
    public final ra.e_2 $scope;
    public final da.c_2 $localSource;
    public final v0_2 $remoteSource;
    public final ServisRepository $remoteRepository;
    public final ServisLocalRepository $localRepository;
    public final v0_2 $flowState;
    public final String $servisId;
    public final v0_2 $resultFlow;

    public FetchAndSaveCoroutine(ra.e_2 coroutineScope, da.c_2 function, v0_2 mutableState, ServisRepository servisRepository, ServisLocalRepository servisLocalRepository,
                                 v0_2 mutableState2, String str, v0_2 mutableState3, u9.d_2 continuation) {
        // The arity 2 matches invoke, which takes a receiver and a continuation.
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$localSource = function;
        this.$remoteSource = mutableState;
        this.$remoteRepository = servisRepository;
        this.$localRepository = servisLocalRepository;
        this.$flowState = mutableState2;
        this.$servisId = str;
        this.$resultFlow = mutableState3;
    }

    @Override
    public final u9.d_2 create(Object obj, u9.d_2 continuation) {
        // Each invocation gets a fresh instance with the same captured values and the new
        // continuation.
        return new FetchAndSaveCoroutine(this.$scope, this.$localSource, this.$remoteSource, this.$remoteRepository, this.$localRepository, this.$flowState, this.$servisId, this.$resultFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAndSaveCoroutine) create((ma.b0_2) obj, (u9.d_2) obj2)).invokeSuspend(q9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c2_2.b(obj);
        ServisFlowContinuation flow = new ServisFlowContinuation(this.$localSource, this.$remoteSource, this.$remoteRepository, this.$localRepository, this.$flowState, this.$servisId, this.$resultFlow, null);
        ma.c0_2.p(this.$scope, null, flow, 3);
        return q9.k_2.a;
    }
}
