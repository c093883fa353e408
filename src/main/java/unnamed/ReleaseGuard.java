/*
 * Guards against use after release: setReleased marks the state and throwIfReleased throws
 * IllegalStateException while it is set. create picks the variant from the DEBUG constant, which
 * is false, so it returns FlagReleaseGuard.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
    public static final boolean DEBUG = false;

	@NonNull
	public static ReleaseGuard create() {
        if (DEBUG) {
			return new ThrowingReleaseGuard();
        } else {
			return new FlagReleaseGuard();
        }
    }

	public abstract void setReleased(boolean released);

	public abstract void throwIfReleased();

	public static class FlagReleaseGuard extends ReleaseGuard {
		public volatile boolean released;

        public FlagReleaseGuard() { }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
				throw new IllegalStateException("Already released");
            }
        }
    }

	public static class ThrowingReleaseGuard extends ReleaseGuard {
		public volatile RuntimeException releaseException;

        public ThrowingReleaseGuard() { }

        @Override
        public void setReleased(boolean released) {
            if (released) {
                // Built when release happens, so its stack trace records where, and it becomes the
                // cause of the later IllegalStateException.
                releaseException = new RuntimeException("Released");
            } else {
                releaseException = null;
            }
        }

        @Override
        public void throwIfReleased() {
            if (releaseException != null) {
                throw new IllegalStateException("Already released", releaseException);
            }
        }
    }

    /**
     * Private, so only the nested classes here can extend it.
     */
    private ReleaseGuard() { }
}
