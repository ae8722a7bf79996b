// Shim: the receiver of a lazy list's item under the name the rewrite gave it.
package lazy

typealias ScopeHolder = androidx.compose.foundation.lazy.LazyItemScope
