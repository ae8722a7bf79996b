package app.composable

import androidx.compose.runtime.Composer

/** ComposableLambdaKt under the name the rewrite gave it: a lambda remembered in the composition. */
object ComposableLambdas {
    @JvmStatic fun rememberLambda(composer: Composer, key: Int, block: Any): r1.a_2 = r1.f_2.b(composer, key, block)
}
