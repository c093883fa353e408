package com.quaronia.finevideo.module.vip.privilege

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import unnamed.GalleryItem
import unnamed.StringCipher

class VipRightsAndInterestsGalleryAdapter(data: MutableList<GalleryItem>) :
    BaseQuickAdapter<GalleryItem, BaseViewHolder>(
        R.layout.item_vip_rights_and_interests_gallery, data
    ) {

    override fun convert(holder: BaseViewHolder, item: GalleryItem) {
        holder.setImageResource(R.id.iv_image, item.imageRes)
        holder.setText(R.id.tv_primary_txt, item.title)
        holder.setText(R.id.tv_sub_txt, item.subtitle)
        holder.setVisible(
            R.id.iv_tag,
            item.title == StringCipher.decode("", "")
        )
    }

    override fun getItemViewType(position: Int): Int {
        // 由于循环轮询，这里的position不一定等于底层数据里面的真实position
        val itemCount = headerLayoutCount + data.size
        return super.getItemViewType(position % if (itemCount <= 0) 1 else itemCount)
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun getItem(position: Int): GalleryItem? {
        val truePositon = position % data.size
        return data[truePositon]
    }

    companion object GalleryItemsSource {

        fun createItems(): List<GalleryItem> {
            val gallerylist = mutableListOf<GalleryItem>()
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_dress_up_video,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_remove_watermark,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_hair_style,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_photo_singing,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_age_generation,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_image_matting,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_photo_convert,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            gallerylist.add(
                GalleryItem(
                    R.mipmap.ic_vip_rights_and_interests_comic_avatar,
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            )
            return gallerylist
        }
    }
}
