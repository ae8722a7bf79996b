// Shim: kotlin's Function3 under the package name the rewrite gave it, with its type arguments.
package functions

typealias Function3 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
