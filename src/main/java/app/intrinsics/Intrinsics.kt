package app.intrinsics

/** kotlin.jvm.internal.Intrinsics under its minified name: [f] is checkNotNullParameter(name, value). */
object Intrinsics {
    @JvmStatic fun f(name: String, value: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
