/*
 * Typed facade over GlideRequestBuilderBase for building image load requests. Each override calls
 * the base method of the same name and casts the result back to
 * GlideRequestBuilder<TranscodeType>, so a fluent chain keeps this type and its TranscodeType
 * after any step. One constructor takes Glide, a request manager, the target class and a context.
 * The other derives a builder for a new transcode class from an existing builder, and asFile uses
 * it to switch the result type to File. The class holds no fields of its own; every option,
 * source, thumbnail, listener and cache setting goes to the base.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequestBuilder<TranscodeType> extends GlideRequestBuilderBase<TranscodeType> implements Cloneable{

    /**
     * Builds a builder for transcodeClass from other. asFile relies on this to change the result
     * type while starting from the current builder.
     */
    public GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
                    @NonNull GlideRequestBuilderBase<?> other) {
        super(transcodeClass, other);
    }

    // Public API.
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull GlideRequestManager requestManager,
                    @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Everything is handed to the base unchanged.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Unlike the other methods, this one constructs a new builder typed for File from this one,
     * then applies the inherited fileOptions to it. The call to apply hits the override below,
     * which is why the result is already GlideRequestBuilder<File>.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<File> asFile() {
        return new GlideRequestBuilder<>(File.class, this).apply(fileOptions);
    }

    /**
     * This cast is the pattern for every override. Generics are erased, so only the raw class
     * GlideRequestBuilder is checked at run time; hence the unchecked suppression. If the base
     * returned some other class, a ClassCastException would be thrown at this line.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setPlaceholder(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.setPlaceholder(placeholderDrawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> skipTransition() {
        return (GlideRequestBuilder<TranscodeType>) super.skipTransition();
    }

    /**
     * decodeFormat is forwarded without a check here; any null handling belongs to the base.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.setDecodeFormat(decodeFormat);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setDuration(@IntRange(from = 0, to = Long.MAX_VALUE) long duration) {
        return (GlideRequestBuilder<TranscodeType>) super.setDuration(duration);
    }

    /**
     * The listener must share TranscodeType, so a builder retyped by asFile needs a listener typed
     * for File. The annotation allows null.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> addListener(
            @Nullable GlideRequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * The from* methods and load each accept a different source type. Like this one, they only
     * forward, so their nullability handling comes from the base.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.fromBitmap(bitmap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fromDrawable(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromUri(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.fromUri(uri);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromFile(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.fromFile(file);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> fromResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fromResourceId(resourceId);
    }

    /**
     * Takes any Object, so the compiler no longer restricts the source type.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromModel(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.fromModel(model);
    }

    /**
     * The only source setter named load; it takes a String.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromUrl(@Nullable URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.fromUrl(url);
    }

    /**
     * A null byte array is allowed by the annotation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fromBytes(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.fromBytes(model);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> setRetainCache(boolean retainCache) {
        return (GlideRequestBuilder<TranscodeType>) super.setRetainCache(retainCache);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> useDefaultCache() {
        return (GlideRequestBuilder<TranscodeType>) super.useDefaultCache();
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * centerInside, fitCenter and circleCrop each take no argument; only the return type differs
     * from the base.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Accepts only a Bitmap transformation; for other resource classes, addTransformation takes a
     * Class token next to the transformation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> applyTransformation(@NonNull GlideTransformation<Bitmap> bitmapTransform) {
        return (GlideRequestBuilder<TranscodeType>) super.applyTransformation(bitmapTransform);
    }

    /**
     * Y ties the transformation to resourceClass at compile time; for example, Class<Bitmap> must
     * pair with GlideTransformation<Bitmap>.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> addTransformation(@NonNull Class<Y> resourceClass,
                                                                    @NonNull GlideTransformation<Y> resourceTransform) {
        return (GlideRequestBuilder<TranscodeType>) super.addTransformation(resourceClass, resourceTransform);
    }

    /**
     * The single-size variant; overrideSize below takes width and height separately.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setOverrideSize(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.setOverrideSize(size);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.overrideSize(width, height);
    }

    /**
     * Error image given as a resource id; setErrorDrawable below takes a Drawable instead.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setErrorResId(@DrawableRes int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.setErrorResId(errorId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.setErrorDrawable(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setPriority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.setPriority(priority);
    }

    /**
     * The compiler checks that value matches the option's type Y; for example, a
     * GlideOption<Boolean> accepts only a Boolean.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> setOption(@NonNull GlideOption<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.setOption(option, value);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setCacheKey(@NonNull GlideCacheKey signature) {
        return (GlideRequestBuilder<TranscodeType>) super.setCacheKey(signature);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> setThumbnailMultiplier(
            @FloatRange(from = 0, to = 1) float multiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.setThumbnailMultiplier(multiplier);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> setSkipCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.setSkipCache(skip);
    }

    /**
     * Follows the same type rule as addListener; the annotation accepts null.
     */
    @SuppressWarnings({"unchecked", "NullableProblems"})
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setListener(
            @Nullable GlideRequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.setListener(requestListener);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.setTheme(theme);
    }

    /**
     * Accepts options of any type argument, and asFile uses it to attach fileOptions; the override
     * keeps the result typed for chaining.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> apply(@NonNull GlideRequestOptions<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(other);
    }

    /**
     * Deprecated, so callers compile with a deprecation warning; the value is passed through as
     * given.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> autoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.autoClone();
    }

    /**
     * The thumbnail request must produce the same TranscodeType as this builder; a null request is
     * allowed by the annotation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable GlideRequestBuilderBase<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * The list form: each element must have this builder's TranscodeType.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> thumbnails(
            @Nullable List<GlideRequestBuilderBase<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnails(thumbnailRequests);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> useAnimation() {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimation();
    }

    @SuppressWarnings({"unchecked"})
    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> thumbnailArray(
            @Nullable GlideRequestBuilderBase<TranscodeType>... thumbnailRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnailArray(thumbnailRequests);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> setMaxAge(@IntRange(from = 0) int maxAge) {
        return (GlideRequestBuilder<TranscodeType>) super.setMaxAge(maxAge);
    }

    @SuppressWarnings({"CheckResult", "unchecked"})
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Takes an Object like fromModel, but forwards to a different base method.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.setModel(model);
    }

    /**
     * Single bitmap transformation; transforms below takes any number in one call.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> transform(@NonNull GlideTransformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Changing the decode class does not change this builder's TranscodeType; among the methods
     * here, only asFile does that.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setDecodeClass(@NonNull Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.setDecodeClass(decodeClass);
    }

    /**
     * As with addTransformation, Y links decodeClass to the transformation's type at compile time.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> addTransformationWith(@NonNull Class<Y> decodeClass,
                                                                        @NonNull GlideTransformation<Y> transform) {
        return (GlideRequestBuilder<TranscodeType>) super.addTransformationWith(decodeClass, transform);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * The varargs array is forwarded as received.
     */
    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> transforms(@NonNull GlideTransformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull GlideDiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.setDiskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Deprecated form that takes the same arguments as transforms.
     */
    @Override
    @NonNull
    @CheckResult
    @Deprecated
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> legacyTransforms(@NonNull GlideTransformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.legacyTransforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> skipDiskCache() {
        return (GlideRequestBuilder<TranscodeType>) super.skipDiskCache();
    }

    /**
     * The ? super TranscodeType bound lets options written for a supertype be used; for example,
     * options typed for Object fit any builder.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setTransitionOptions(
            @NonNull GlideTransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.setTransitionOptions(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> onlyIfCached() {
        return (GlideRequestBuilder<TranscodeType>) super.onlyIfCached();
    }

    /**
     * Takes a flag, whereas useAnimation and dontAnimate take no argument.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setAnimationEnabled(boolean animate) {
        return (GlideRequestBuilder<TranscodeType>) super.setAnimationEnabled(animate);
    }

    @NonNull
    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.setDownsampleStrategy(downsampleStrategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setAllowHardware(boolean allow) {
        return (GlideRequestBuilder<TranscodeType>) super.setAllowHardware(allow);
    }

    @NonNull
    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.setCompressFormat(compressFormat);
    }

    @NonNull
    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setCompressQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.setCompressQuality(quality);
    }

    /**
     * Fallback image given as a resource id; setFallback below takes a Drawable.
     */
    @NonNull
    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.setFallbackResId(resourceId);
    }

    @NonNull
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> thumbnailOnly(
            @Nullable GlideRequestBuilderBase<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnailOnly(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setFallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.setFallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setPlaceholderId(@DrawableRes int drawableResId) {
        return (GlideRequestBuilder<TranscodeType>) super.setPlaceholderId(drawableResId);
    }
}
