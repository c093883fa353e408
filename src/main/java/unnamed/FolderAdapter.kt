/*
 * Supplies LocalFolder entries to an Android list widget, one row per folder showing its cover,
 * name and file count; getView recycles rows by keeping a ViewHolder in each row's tag.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import com.dalnoto.mpx.R
import java.util.ArrayList

class FolderAdapter(val mContext: Context, private val localFolder: ArrayList<LocalFolder>) : BaseAdapter() {
  override fun getCount(): Int {
    return localFolder.size
  }

  override fun getItem(position: Int): LocalFolder {
    return localFolder.get(position)
  }

  /**
   * Every row reports id 0, so ids don't identify folders.
   */
  override fun getItemId(position: Int): Long {
    return 0
  }

  /**
   * Returns null instead of throwing when the list is empty.
   */
  fun getFirstFolder(): LocalFolder? {
    return if (localFolder.size > 0) localFolder.get(0) else null
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val holder: ViewHolder
    val item: LocalFolder = getItem(position)
    val view: View
    if (convertView == null) {
      view = View.inflate(mContext, R.layout.layout_folder_list_item, null)
      holder = ViewHolder()
      holder.image = view.findViewById(R.id.album_cover)!!
      holder.title = view.findViewById(R.id.album_name)!!
      holder.count = view.findViewById(R.id.album_media_count)!!
      // Storing the holder lets a recycled row, handed back later as convertView, skip the
      // findViewById lookups.
      view.setTag(holder)
    } else {
      holder = convertView.getTag() as ViewHolder
      view = convertView
    }
    ImageLoaderUtils.loadResPlaceholder(mContext, item.cover, holder.image, R.color.color_d9d9)
    holder.title.setText(item.name)
    // toString is needed because setText with an Int would be read as a string resource id.
    holder.count.setText(item.localFiles.size.toString())
    return view
  }

  inner class ViewHolder {
    lateinit var image: ImageView
    lateinit var title: TextView
    lateinit var count: TextView
  }
}
