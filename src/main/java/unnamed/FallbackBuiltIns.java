/*
 * Singleton Y7Bw backed by a LockBasedStorageManager labelled "FallbackBuiltIns" and created once
 * at class load. The static getInstance and Companion.getInstance both return that
 * FALLBACK_INSTANCE, and w7aBW hands back the shared AcceptAllFilter.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.Y7Bw;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackBuiltIns extends Y7Bw {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final Y7Bw FALLBACK_INSTANCE = new FallbackBuiltIns();

    public static final Y7Bw getInstance() {
        return FALLBACK_INSTANCE;
    }

    @Override
    @NotNull
    public FunctionFilter.AcceptAllFilter w7aBW() {
        return FunctionFilter.AcceptAllFilter.INSTANCE;
    }

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        this.rgk(true);
    }

    public static final class Companion {
        @NotNull
        public final Y7Bw getInstance() {
            return FallbackBuiltIns.getInstance();
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
