/*
 * Chooses the animation Glide plays when a drawable arrives. A result served from the memory cache
 * gets no transition, and any other source gets a cross-fade that is built once from the stored
 * duration and flag and then reused. The nested builder collects the duration, which defaults to
 * 300 ms, and the flag before it constructs the factory.
 */
package unnamed;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * 对drawable设置动画效果
 *
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {

    /**
     * Fade length in milliseconds, passed unchanged to the transition.
     */
    public final int duration;
    public final boolean crossFadeEnabled;
    /**
     * Stays null until the first cross-fade is requested, then is returned to every later caller.
     */
    public DrawableCrossFadeTransition cachedTransition;

    public DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Only the data source decides the result and isFirstResource is ignored; for example,
        // MEMORY_CACHE yields NoTransition, while REMOTE or DATA_DISK_CACHE yields the shared
        // cross-fade.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        if (cachedTransition == null) {
            cachedTransition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
        }
        return cachedTransition;
    }

    /**
     * Builder
     */
    public static class DrawableCrossFadeFactoryBuilder {
        public static final int DEFAULT_DURATION_MS = 300;
        public final int duration;
        /**
         * Remains false unless setCrossFadeEnabled is called before build.
         */
        public boolean crossFadeEnabled;

        public DrawableCrossFadeFactoryBuilder() {
            this(DEFAULT_DURATION_MS);
        }

        public DrawableCrossFadeFactoryBuilder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeFactoryBuilder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.crossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }
    }
}
