/*
 * Parsed list of point packages, each with a point amount and a price.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/product/detail: the point packages on sale.
 */
class ProductDetailResponse {
    var pointProducts: List<PointProducts>? = null

    class PointProducts {
        var point = 0
        /** 分 */
        var price = 0
    }
}
