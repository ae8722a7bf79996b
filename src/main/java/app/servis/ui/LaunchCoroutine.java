/*
 * A two-argument coroutine body that captures a CoroutineScope, four MutableStates, a
 * ServisRepository and a Function1. When it runs, it builds a ServisTaskCoroutine from the six
 * non-scope values and passes that, with the scope, to c0_2.p. create copies every captured value
 * onto a new continuation, and invoke runs such a copy straight away with Unit.
 */
package app.servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ma.c0_2;
import q9.k_2;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState firstArg;
    public final ServisRepository repository;
    public final MutableState secondArg;
    public final MutableState thirdArg;
    public final MutableState fourthArg;
    public final Function1 callback;

    public LaunchCoroutine(CoroutineScope coroutineScope, MutableState mutableState, ServisRepository serviceRepository, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Function1 action, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.firstArg = mutableState;
        this.repository = serviceRepository;
        this.secondArg = mutableState2;
        this.thirdArg = mutableState3;
        this.fourthArg = mutableState4;
        this.callback = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver obj is dropped, so the copy keeps the scope captured at construction and
        // the child always goes to that scope.
        return new LaunchCoroutine(this.scope, this.firstArg, this.repository, this.secondArg, this.thirdArg, this.fourthArg, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = k_2.a;
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resume value is a failed Result, so no child is built
        // after a failure.
        ResultKt.throwOnFailure(obj);
        // Values go over in field order, from firstArg to callback; the trailing null and 0 are
        // forwarded as given.
        ServisTaskCoroutine servisTaskCoroutine = new ServisTaskCoroutine(this.firstArg, this.repository, this.secondArg, this.thirdArg, this.fourthArg, this.callback, null, 0);
        c0_2.p(this.scope, null, servisTaskCoroutine, 3);
        return k_2.a;
    }
}
