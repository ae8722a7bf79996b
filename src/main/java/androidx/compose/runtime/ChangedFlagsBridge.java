package androidx.compose.runtime;

/** The runtime's own updateChangedFlags (internal to Kotlin, public on the JVM), which {@code ChangedFlags.kt} hands on. */
public final class ChangedFlagsBridge {
    private ChangedFlagsBridge() {}

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
