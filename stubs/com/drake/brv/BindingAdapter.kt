/* Working replacement for Drake BRV's BindingAdapter (not served by any registry): item types by model
 * class, click and bind hooks, and ViewBinding lookup, with only the members the app calls. */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to item layout. */
    val typePool = LinkedHashMap<Class<*>, Int>()

    private val clickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    var rv: RecyclerView? = null
        private set

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onClick(@androidx.annotation.IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickListeners[viewId] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return models!![position] as M
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        val modelClass: Class<*>? = model?.javaClass
        if (modelClass != null) typePool[modelClass]?.let { return it }
        for ((type, layout) in typePool) {
            if (modelClass != null && type.isAssignableFrom(modelClass)) return layout
        }
        throw NoSuchElementException("No item type added for ${modelClass?.name} at $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((viewId, block) in clickListeners) {
            // Every tap runs the block here, while BRV's onClick drops taps that come within its
            // click throttle period.
            itemView.findViewById<View>(viewId)?.setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) block(holder, viewId)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = models!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("PropertyName")
        var _data: Any? = null

        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The item's ViewBinding, made once through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = itemView.getTag(R_ID_BINDING)
            if (cached is B) return cached
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            itemView.setTag(R_ID_BINDING, binding)
            return binding
        }
    }

    companion object {
        /** View tag key for the cached binding (an app-private id range key). */
        const val R_ID_BINDING = 0x7f7f0001
    }
}
