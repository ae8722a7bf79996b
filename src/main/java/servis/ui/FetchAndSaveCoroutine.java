/*
 * Suspend lambda of arity two that captures a scope, a function, three MutableState holders, two
 * repositories and an id string. invoke uses create to copy every captured value into a fresh
 * instance bound to the given continuation, then runs invokeSuspend on that instance.
 * invokeSuspend has no suspension point: it builds a ServisFlowContinuation from all captured
 * values except the scope, passes it with the scope to ma.c0_2.p, and returns q9.k_2.a in the same
 * step, so the lambda never waits for that work.
 */
package servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository;

import app.servis.ui.ServisFlowContinuation;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchAndSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured values, copied unchanged by create; all but $scope go to ServisFlowContinuation in
     * the order declared here.
     */
    public final CoroutineScope $scope;
    public final Function1 $localSource;
    public final MutableState $remoteSource;
    public final ServisRepository $remoteRepository;
    public final ServisLocalRepository $localRepository;
    public final MutableState $flowState;
    public final String $servisId;
    public final MutableState $resultFlow;

    public FetchAndSaveCoroutine(CoroutineScope coroutineScope, Function1 function, MutableState mutableState, ServisRepository servisRepository, ServisLocalRepository servisLocalRepository,
                                 MutableState mutableState2, String str, MutableState mutableState3, Continuation continuation) {
        // Arity 2 matches Function2: the receiver handed to invoke and the continuation.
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
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchAndSaveCoroutine(this.$scope, this.$localSource, this.$remoteSource, this.$remoteRepository, this.$localRepository, this.$flowState, this.$servisId, this.$resultFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to CoroutineScope, so any other object fails with
        // ClassCastException before the body runs.
        return ((FetchAndSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(q9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj holds a failed Result, so an error passed in is not silently ignored.
        ResultKt.throwOnFailure(obj);
        ServisFlowContinuation flow = new ServisFlowContinuation(this.$localSource, this.$remoteSource, this.$remoteRepository, this.$localRepository, this.$flowState, this.$servisId, this.$resultFlow, null);
        ma.c0_2.p(this.$scope, null, flow, 3);
        return q9.k_2.a;
    }
}
