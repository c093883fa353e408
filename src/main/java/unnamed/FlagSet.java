/*
 * Declares six boolean state flags, and in DefaultImpls a fixed fallback for each: isReady is true
 * and the other five are false. DefaultFlagSet is a stateless singleton whose methods each return
 * one of those fallbacks, so every value it reports comes from DefaultImpls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface FlagSet {
    public boolean isActive();

    public boolean isEnabled();

    public boolean isLocked();

    public boolean isPending();

    public boolean isReady();

    public boolean isVisible();

    /**
     * Each fallback first passes its argument to Intrinsics.checkNotNullParameter, which throws on
     * null, and then returns a constant.
     */
    public static final class DefaultImpls {
        public static boolean isActive(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return false;
        }

        public static boolean isEnabled(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return false;
        }

        public static boolean isLocked(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return false;
        }

        public static boolean isPending(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return false;
        }

        public static boolean isReady(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return true;
        }

        public static boolean isVisible(@NotNull FlagSet this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return false;
        }
    }

    /**
     * Each method forwards to a flag's default, so isReady returns true and all others
     * false.
     */
    public static final class DefaultFlagSet implements FlagSet {

        @NotNull
        public static final DefaultFlagSet INSTANCE;

        static {
            INSTANCE = new DefaultFlagSet();
        }

        /**
         * isActive and isEnabled each return the other's default, and isLocked and isVisible
         * return the isVisible and isPending defaults, so changing one default in DefaultImpls
         * changes a different method here.
         */
        @Override
        public boolean isActive() {
            return FlagSet.DefaultImpls.isEnabled(this);
        }

        @Override
        public boolean isEnabled() {
            return FlagSet.DefaultImpls.isActive(this);
        }

        @Override
        public boolean isLocked() {
            return FlagSet.DefaultImpls.isVisible(this);
        }

        @Override
        public boolean isPending() {
            return FlagSet.DefaultImpls.isPending(this);
        }

        @Override
        public boolean isReady() {
            return FlagSet.DefaultImpls.isReady(this);
        }

        @Override
        public boolean isVisible() {
            return FlagSet.DefaultImpls.isPending(this);
        }
    }
}
