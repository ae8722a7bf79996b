package app.servis.ui;

import com.veltavio.zopservis.data.ServisRepository;
import da.c_2;
import j1.v0_2;
import ma.b0_2;
import ma.c0_2;
import q9.k_2;
import u9.d_2;
import app.coroutine.i_2;
import app.inspection4.c2_2;

/**
 * This coroutine has a single body. Its only job is to start a ServisTaskCoroutine in the captured
 * scope with all the states, the repository and the callback.
 */
public final class LaunchCoroutine extends i_2 implements da.e_2 {
    public final ra.e_2 scope;
    public final v0_2 firstArg;
    public final ServisRepository repository;
    public final v0_2 secondArg;
    public final v0_2 thirdArg;
    public final v0_2 fourthArg;
    public final c_2 callback;

    public LaunchCoroutine(ra.e_2 coroutineScope, v0_2 mutableState, ServisRepository serviceRepository, v0_2 mutableState2, v0_2 mutableState3, v0_2 mutableState4, c_2 action, d_2 continuation) {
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
    public final d_2 create(Object obj, d_2 continuation) {
        // The obj given to create is ignored, so the copy keeps the captured scope.
        return new LaunchCoroutine(this.scope, this.firstArg, this.repository, this.secondArg, this.thirdArg, this.fourthArg, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((b0_2) obj, (d_2) obj2);
        k_2 unit = k_2.a;
        // invokeSuspend never suspends here, so unit is returned directly.
        launchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c2_2.b(obj);
        ServisTaskCoroutine servisTaskCoroutine = new ServisTaskCoroutine(this.firstArg, this.repository, this.secondArg, this.thirdArg, this.fourthArg, this.callback, null, 0);
        c0_2.p(this.scope, null, servisTaskCoroutine, 3);
        return k_2.a;
    }
}
