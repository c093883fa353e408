/*
 * Builds the playback screen's top bar by inflating a fixed layout into this FrameLayout and
 * forwarding back-button clicks to clickListener. Every constructor ends in the three-argument
 * one, which inflates at once, so the back button is wired before callers can set a listener; the
 * click lambda reads clickListener at click time.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quaronia.finevideo.R
import java.util.LinkedHashMap

/**
 * <pre>
 *
 * desc   : 播放页面顶部视图
 *
</pre> *
 */
class DesTopView : FrameLayout {
    private var btnBack: View? = null
    var clickListener: OnClickListener? = null
    /**
     * Maps view id to a found child; misses are never stored.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 布局样式
     */
    private var layoutStyle = 1

    constructor(context: Context, currLayoutStyle: Int = 1) : this(
        context,
        null,
        currLayoutStyle
    )

    constructor(
        context: Context, attrs: AttributeSet?,
        currLayoutStyle: Int = 1
    ) : this(
        context, attrs, 0,
        currLayoutStyle
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        currLayoutStyle: Int = 1
    ) : super(context, attrs, defStyleAttr) {
        inflateLayout(currLayoutStyle)
    }

    fun inflateLayout(currLayoutStyle: Int) {
        // Only recorded; the same layout resource is inflated whatever the style.
        layoutStyle = currLayoutStyle
        val inflate = context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this as root the layout is attached and this is returned, so the lookup below
        // searches the whole view.
        val layoutView = inflate.inflate(
            R.layout.layout_play_top, this
        )
        btnBack = layoutView.findViewById(R.id.btn_back)
        btnBack?.setOnClickListener { view ->
            clickListener?.onClick(view)
        }
        setBackVisible(true)
    }

    /**
     * Returns null for an id not in the tree; a cached view keeps being returned even after
     * removal, until clearCache runs.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // true hides the back button, false shows it
    fun setBackVisible(visible: Boolean) {
        btnBack?.visibility = if (visible) GONE else VISIBLE
    }

    fun clearCache() {
        viewCache.clear()
    }
}
