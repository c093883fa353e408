/*
 * Mutable holder that pairs one template asset (its path, type, size and duration) with the
 * Android views that show it. Callers fill the fields through the setters or the nine-argument
 * constructor. They register background views with addBgImageView, then hide or show all of those
 * views together.
 */
package com.quaronia.finevideo.mvp.model.bean

import android.view.View
import android.view.ViewGroup

open class Material {
    /**
     * 底图的宽高
     */
    var layoutWidth = 0
    var layoutHeight = 0

    /**
     * 控件展示的类型 0:单图，1:视频 3:文本
     */
    var type = 0
    var area: List<Int>? = null
    var layout: ViewGroup? = null
    /**
     * Starts as an empty list and is never null, whereas bgImageView stays null until the first
     * addBgImageView call.
     */
    var linkLayers: ArrayList<View> = ArrayList<View>()
    var layer: View? = null
    var surfaceLayer: View? = null
    /**
     * While this is null, hideAllBgImageView and showAllBgImageView do nothing.
     */
    var bgImageView: ArrayList<View>? = null
    var link: List<Int>? = null

    /**
     * 组图/视频的key
     */
    var keyName: String? = null

    /**
     * 用以生成UUID的value
     */
    var group: Long = 0

    /**
     *  组图时的删除按钮在assets里的index
     */
    var groupIndex: Long = 0
    var uiIndex = 0
    var uiFile: String? = null

    /**
     * 获取文件的接口地址，在res文件内时为 asset:///
     * 可能为assets文件，绝对路径地址文件，网络地址文件
     * assets 下资源
     */
    var materialPath: String? = null

    /**
     * true 需要替换，false 不需要替换
     */
    var isReplace = false

    /**
     * 原始路径，网络地址
     */
    var originalMaterialPath: String? = null

    /**
     * assets里的index
     */
    var assetIndex = 0

    /**
     * 视频长度
     */
    var duration = 0
    var width = 0
    var height = 0

    constructor()

    /**
     * Sets only these nine fields; area, link, the view fields, groupIndex, assetIndex, duration,
     * width and height keep their defaults.
     */
    constructor(
        layoutWidth: Int,
        layoutHeight: Int,
        type: Int,
        keyName: String?,
        group: Long,
        uiIndex: Int,
        uiFile: String?,
        materialPath: String,
        isReplace: Boolean
    ) {
        this.layoutWidth = layoutWidth
        this.layoutHeight = layoutHeight
        this.type = type
        this.keyName = keyName
        this.group = group
        this.uiIndex = uiIndex
        this.uiFile = uiFile
        this.materialPath = materialPath
        this.isReplace = isReplace
    }


    /**
     * The list is created even when the argument is null, so a null call still turns bgImageView
     * from null into an empty list.
     */
    fun addBgImageView(bgImageView: View?) {
        if (this.bgImageView == null) {
            this.bgImageView = ArrayList<View>()
        }
        if (bgImageView != null) {
            this.bgImageView?.add(bgImageView)
        }
    }

    /**
     * Copies the elements in, so views added to the caller's list afterwards do not appear here.
     */
    fun addBgImageView(list: ArrayList<View>?) {
        if (this.bgImageView == null) {
            this.bgImageView = ArrayList<View>()
        }
        if (list != null) {
            this.bgImageView?.addAll(list)
        }
    }

    /**
     * GONE also frees the layout space, unlike INVISIBLE.
     */
    fun hideAllBgImageView() {
        val views = bgImageView
        if (views != null) {
            for (view in views) {
                view.visibility = View.GONE
            }
        }
    }

    fun showAllBgImageView() {
        val views = bgImageView
        if (views != null) {
            for (view in views) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaves out area, surfaceLayer, bgImageView, originalMaterialPath, assetIndex, duration,
     * width and height.
     */
    override fun toString(): String {
        return "Material(layoutWidth=$layoutWidth, layoutHeight=$layoutHeight, type=$type, layout=$layout, layer=$layer, keyName=$keyName, group=$group, groupIndex=$groupIndex, uiIndex=$uiIndex, uiFile=$uiFile, materialPath=$materialPath, isReplace=$isReplace, link=$link, linkLayers=$linkLayers)"
    }
}
