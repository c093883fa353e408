/*
 * Resolves font family names to Typefaces for text drawing and derives styled variants, with two
 * caches in front. fontsByName holds one base Typeface per family, and typefaceCache holds one
 * styled Typeface per (family, style) pair. getTypefaceWithStyle is the entry point: on a miss it
 * calls getTypeface, then applyFontStyle. The AssetManager comes from the View passed as the
 * drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontAssetLoader {
    /**
     * Null delegate works fine.
     */
    @Nullable
    public FontDelegate fontDelegate;
    public final AssetManager assetManager;

    /** Reused (name, style) key for lookups in typefaceCache */
    public final FontKey<String> cacheKey = new FontKey<>();
    /** Pair(name, style) -> typeface */
    public final Map<FontKey<String>, Typeface> typefaceCache = new HashMap<>();
    /** name -> typeface */
    public final Map<String, Typeface> fontsByName = new HashMap<>();

    public String fileExtension = ".ttf";

    /**
     * Only a View callback supplies a Context to take the AssetManager from; any other callback
     * logs a warning and leaves assetManager null.
     */
    public FontAssetLoader(Drawable.Callback callback, @Nullable FontDelegate fontDelegate) {
        this.fontDelegate = fontDelegate;
        if (!(callback instanceof View)) {
            LottieLogger.warn("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        assetManager = ((View) callback).getContext().getAssets();
    }

    public final Typeface getTypeface(String fontFamily) {
        Typeface typeface = fontsByName.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }

        // Lookup order is the delegate's own Typeface, then a path from the delegate loaded from
        // assets, then the default path. For example, "Roboto" with the default extension loads
        // fonts/Roboto.ttf.
        Typeface originalTypeface = null;
        if (fontDelegate != null) {
            originalTypeface = fontDelegate.getTypeface(fontFamily);
        }
        if (fontDelegate != null && originalTypeface == null) {
            String path = fontDelegate.getFontPath(fontFamily);
            if (path != null) {
                originalTypeface = Typeface.createFromAsset(assetManager, path);
            }
        }
        if (originalTypeface == null) {
            String path = "fonts/" + fontFamily + fileExtension;
            originalTypeface = Typeface.createFromAsset(assetManager, path);
        }
        // Cached by family only, so a later change of delegate or extension does not affect
        // families already loaded.
        fontsByName.put(fontFamily, originalTypeface);
        return originalTypeface;
    }

    /**
     * Style is matched by substring, so "Bold Italic" and "BoldItalic" both give BOLD_ITALIC, and
     * a style containing neither word gives NORMAL. A new Typeface is created only when the base
     * one's style differs.
     */
    public final Typeface applyFontStyle(Typeface typeface, String style) {
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        int styleInt = Typeface.NORMAL;
        if (italic && bold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleInt = Typeface.ITALIC;
        } else if (bold) {
            styleInt = Typeface.BOLD;
        }
        return typeface.getStyle() == styleInt ? typeface : Typeface.create(typeface, styleInt);
    }

    public Typeface getTypefaceWithStyle(String fontFamily, String style) {
        // The shared key is reset to this pair before the lookup, so a cache hit allocates no new
        // key object.
        cacheKey.set(fontFamily, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            return typeface;
        }

        Typeface typefaceWithStyle = applyFontStyle(getTypeface(fontFamily), style);
        typefaceCache.put(cacheKey, typefaceWithStyle);
        return typefaceWithStyle;
    }

    public void setFontFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFontDelegate(@Nullable FontDelegate fontDelegate) {
        this.fontDelegate = fontDelegate;
    }
}
