// Stand-in: LazyItemScope under its R8 name (androidx.compose.foundation.lazy.a).
package androidx.compose.foundation.lazy

typealias a = LazyItemScope
