/*
 * A shared base for Glide modules: it changes no builder options and leaves subclasses to register
 * their own components.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Base of the app's Glide modules, which add decoders and leave Glide's options as they are. Glide
 * finds each module through a meta-data entry with the value "GlideModule" in the manifest.
 */
public abstract class BaseGlideModule extends LibraryGlideModule implements GlideModule {
    /**
     * This is left empty so that Glide's default options stay in effect.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
