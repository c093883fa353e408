/*
 * Transition options for Bitmap loads that reuse Drawable transitions. Each static factory creates
 * a fresh instance; all but ofBitmapTransform funnel into withDrawableTransform, which wraps the
 * drawable factory in a BitmapContainerTransition and hands it to transition. The cross-fade
 * variants build a DrawableCrossFadeFactory from a builder that is either default or constructed
 * with a size. Instance methods return the result of transition, so calls can be chained.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class BitmapRequestOptions extends GlideTransitionOptions<BitmapRequestOptions, Bitmap> {
    @NonNull
    public static BitmapRequestOptions ofBitmapTransform(@NonNull GlideTransitionFactory<Bitmap> factory) {
        // Takes a Bitmap transition factory as is, without the BitmapContainerTransition wrapping
        // the other factories apply.
        return new BitmapRequestOptions().transition(factory);
    }

    @NonNull
    public static BitmapRequestOptions ofBuilder(@NonNull DrawableCrossFadeFactory.DrawableCrossFadeFactoryBuilder drawableCrossFadeFactoryBuilder) {
        return new BitmapRequestOptions().withBuilder(drawableCrossFadeFactoryBuilder);
    }

    @NonNull
    public static BitmapRequestOptions ofDefaults() {
        return new BitmapRequestOptions().withDefaults();
    }

    @NonNull
    public static BitmapRequestOptions ofDrawableTransform(@NonNull GlideTransitionFactory<Drawable> factory) {
        return new BitmapRequestOptions().withDrawableTransform(factory);
    }

    @NonNull
    public static BitmapRequestOptions ofOptions(@NonNull DrawableCrossFadeFactory drawableCrossFadeFactory) {
        return new BitmapRequestOptions().applyOptions(drawableCrossFadeFactory);
    }

    @NonNull
    public static BitmapRequestOptions ofSize(int size) {
        return new BitmapRequestOptions().withSize(size);
    }

    @NonNull
    public BitmapRequestOptions applyOptions(@NonNull DrawableCrossFadeFactory drawableCrossFadeFactory) {
        // A DrawableCrossFadeFactory is accepted where a GlideTransitionFactory<Drawable> is
        // expected, so it is used directly as the drawable transition.
        return withDrawableTransform(drawableCrossFadeFactory);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality also requires the other object to be a BitmapRequestOptions before deferring to
        // the superclass comparison, while hashCode uses the superclass value alone, which keeps
        // equal objects hashing alike.
        return (obj instanceof BitmapRequestOptions) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @NonNull
    public BitmapRequestOptions withBuilder(@NonNull DrawableCrossFadeFactory.DrawableCrossFadeFactoryBuilder drawableCrossFadeFactoryBuilder) {
        return withDrawableTransform(drawableCrossFadeFactoryBuilder.build());
    }

    @NonNull
    public BitmapRequestOptions withDefaults() {
        return withBuilder(new DrawableCrossFadeFactory.DrawableCrossFadeFactoryBuilder());
    }

    /** Applies a drawable transition to bitmaps by wrapping it. */
    @NonNull
    public BitmapRequestOptions withDrawableTransform(@NonNull GlideTransitionFactory<Drawable> factory) {
        return transition(new BitmapContainerTransition(factory));
    }

    @NonNull
    public BitmapRequestOptions withSize(int size) {
        return withBuilder(new DrawableCrossFadeFactory.DrawableCrossFadeFactoryBuilder(size));
    }
}
