/*
 * Immutable grid-cell value that pairs an optional file with the cell type.
 */
package com.quaronia.finevideo.mvp.model.bean

import java.io.File

/**
 * One cell of the feedback screen's picture grid: a picked picture (itemType 1, with its file) or
 * the add-picture cell (itemType 2, no file).
 */
class ImgFileBeanResponse(val file: File?, val itemType: Int) {
    /**
     * Builds a cell with no file, which is what the add-picture cell needs.
     */
    constructor(itemType: Int) : this(null, itemType)
}
