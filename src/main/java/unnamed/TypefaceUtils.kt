/*
 * Asset fonts go through styleTextView, which keeps each loaded Typeface in a map by asset path
 * and never clears it; the three asset entry points behave the same. File fonts in setFont are
 * loaded again on every call.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets a TextView's font from a font file in assets (loaded once, then cached), bold or not.
 * A font that can't be loaded leaves the view's typeface family as it is.
 */
object TypefaceUtils {

    private val typefaces = HashMap<String, Typeface>()

    fun styleTextView(context: Context, textView: TextView, bold: Boolean, fontAssetPath: String) {
        // Only a successful load is stored; a missing asset throws a RuntimeException, nothing is
        // cached, and the next call tries again.
        val typeface = typefaces[fontAssetPath] ?: try {
            Typeface.createFromAsset(context.assets, fontAssetPath).also { typefaces[fontAssetPath] = it }
        } catch (e: RuntimeException) {
            textView.typeface
        }
        textView.setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun applyTypeface(context: Context, textView: TextView, bold: Boolean, fontAssetPath: String) =
        styleTextView(context, textView, bold, fontAssetPath)

    fun animateText(context: Context, textView: TextView, bold: Boolean, fontAssetPath: String) =
        styleTextView(context, textView, bold, fontAssetPath)

    fun setBold(textView: TextView, bold: Boolean) {
        // Keeps the current family and swaps only its style, so a cached asset font turns bold
        // without reloading.
        textView.typeface = Typeface.create(textView.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /** Font from a font file on disk (a downloaded text font); one that can't be loaded is left as it is. */
    fun setFont(textView: TextView, bold: Boolean, fontPath: String?) {
        val typeface = try {
            Typeface.createFromFile(fontPath)
        } catch (e: RuntimeException) {
            textView.typeface
        }
        textView.setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}
