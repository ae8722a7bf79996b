@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "FunctionName", "ClassName")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

// Shim for the R8 names of androidx.compose.runtime (package j1 of the minified build). The names
// stand for the real runtime types and members, so compiled-form code runs on the real runtime.
package j1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

typealias p_2 = Composer
typealias Composer = androidx.compose.runtime.Composer
typealias v0_2<T> = androidx.compose.runtime.MutableState<T>
/** A state holding any value, as the files that name the state type without its argument read it. */
typealias AnyState = androidx.compose.runtime.MutableState<Any?>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias j2_2<T> = State<T>
typealias StateValue<T> = State<T>
typealias CompositionLocal<T> = androidx.compose.runtime.CompositionLocal<T>
typealias g1_2 = CompositionLocalMap
typealias q1_2 = Recomposer
typealias m1_2 = Recomposer.State
typealias ComposerEmptyKey = Any?
typealias z0_2 = androidx.compose.runtime.MutableIntState

/** `IntState.intValue`. */
fun androidx.compose.runtime.IntState.g(): Int = intValue

/** `Composer.Companion`; [a] is the empty-slot marker `Composer.Empty`. */
object k_2 {
    @JvmField val a: Any = Composer.Empty
}

object ComposerEmpty {
    @JvmField val Empty: Any = Composer.Empty
}

/** `structuralEqualityPolicy()`. */
object q0_2 {
    @JvmField val P: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** `SkippableUpdater(composer)`, boxed, as handed to a layout materializer. */
fun u1_2(composer: Composer): Any = SkippableUpdater<Any?>(composer)

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

/**
 * Calls a composable lambda with the composer of compiled-form code: a `@Composable () -> Unit`
 * is a `Function2<Composer, Int, Unit>` once compiled.
 */
internal fun Composer.emit(content: @Composable () -> Unit) {
    (content as Any).asFunction<Function2<Composer, Int, Unit>>().invoke(this, 1)
}

/**
 * An unchecked cast to a function type. Kotlin's `as` to a function type also checks the arity,
 * which a `ComposableLambda` (a Function2 and a Function3 and more at once) fails.
 */
internal fun <T> Any?.asFunction(): T = this as T

/** R8-merged facade of runtime top-level functions. */
object q_2 {
    /** `Updater.set(value, block)`. */
    @JvmStatic fun <T, V> P(block: Function2<T, V, kotlin.Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block.asFunction<T.(V) -> kotlin.Unit>())
        }
    }

    /** `updateChangedFlags(flags)`. */
    @JvmStatic fun Q(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** `mutableStateOf(value, policy)`. */
    @JvmStatic fun <T> H(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** `DisposableEffect(key, effect)`. */
    @JvmStatic fun c(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val block = effect.asFunction<DisposableEffectScope.() -> DisposableEffectResult>()
        composer.emit { DisposableEffect(key, block) }
    }

    /** `LaunchedEffect(key, block)`. */
    @JvmStatic fun d(block: Function2<*, *, *>, composer: Composer, key: Any?) {
        val effect = block.asFunction<suspend CoroutineScope.() -> kotlin.Unit>()
        composer.emit { LaunchedEffect(key, effect) }
    }

    /** `rememberUpdatedState(value)`. */
    @JvmStatic fun <T> L(value: T, composer: Composer): State<T> {
        var state: State<T>? = null
        composer.emit { state = rememberUpdatedState(value) }
        return state!!
    }

    /** `derivedStateOf(calculation)`. */
    @JvmStatic fun <T> A(calculation: Function0<T>): State<T> = derivedStateOf(calculation)

    /** `composeRuntimeError(message)`. */
    @JvmStatic fun w(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)

    /** `createCompositionCoroutineScope(EmptyCoroutineContext, composer)`. */
    @JvmStatic fun x(composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
}

/** R8 outline class: each member is a copied code sequence. */
object l_2 {
    /** `composer.updateRememberedValue(hash); composer.apply(hash, setter)`. */
    @JvmStatic fun o(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter.asFunction<Any?.(Int) -> kotlin.Unit>())
    }

    /** Closes an inlined layout: `end(a); end(b); end(c); end(d)`. */
    @JvmStatic fun r(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.r(a)
        composer.r(b)
        composer.r(c)
        composer.r(d)
    }

    @JvmStatic fun f(a: Int, b: String): String = "" + a + b
    @JvmStatic fun j(a: String?, b: String?): String = a + b
    @JvmStatic fun g(a: String, b: Float, c: String): String = a + b + c
    @JvmStatic fun i(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e
    @JvmStatic fun l(a: String, b: String, c: Int): java.lang.StringBuilder = java.lang.StringBuilder(a).append(c).append(b)

    /** `rememberCoroutineScope`'s holder, stored in the slot table. */
    @JvmStatic fun d(scope: CoroutineScope, composer: Composer): Any {
        val holder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }
}

/** `CompositionScopedCoroutineScopeCanceller`; [L] is its coroutine scope. */
internal typealias x_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

internal val x_2.L: CoroutineScope get() = coroutineScope

/** Readable names the rewrite gave to runtime functions. */
object ComposeRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = q_2.Q(flags)

    /** `CompositionLocalProvider(value, content)`. */
    @JvmStatic fun provideLocals(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content.asFunction<@Composable () -> kotlin.Unit>()
        composer.emit { CompositionLocalProvider(value, body) }
    }
}

// Composer member letters (receiver j1.p_2 = Composer).
fun Composer.T(key: Int) = startReplaceableGroup(key)
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.J(): Any? = rememberedValue()
fun Composer.B(): Boolean = skipping
fun Composer.O() = skipToGroupEnd()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
fun <T> Composer.k(key: androidx.compose.runtime.CompositionLocal<T>): T = consume(key)
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun Composer.W() = startReusableNode()
fun Composer.V(dataKey: Any?) = startReusableGroup(207, dataKey)
fun Composer.o(changed: Boolean) = deactivateToEndGroup(changed)
fun Composer.v() = endReusableGroup()

// Readable names the rewrite gave to Composer members that do not exist under those names.
fun Composer.endGroup() = endReplaceableGroup()
fun Composer.endGroup(isNode: Boolean) = r(isNode)
fun Composer.end(isNode: Boolean) = r(isNode)
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.skipping(): Boolean = skipping
fun Composer.isSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping
fun Composer.nextSlot(): Any? = rememberedValue()
fun Composer.updateValue(value: Any?) = updateRememberedValue(value)
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.current(key: androidx.compose.runtime.CompositionLocal<T>): T = consume(key)
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
