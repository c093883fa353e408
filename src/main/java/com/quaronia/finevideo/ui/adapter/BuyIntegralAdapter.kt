/*
 * Lists point products, with each row showing a price line and a points line.
 */
package com.quaronia.finevideo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import com.quaronia.finevideo.utils.ArithHelper
import java.math.BigDecimal

class BuyIntegralAdapter(
    layoutResId: Int,
    data: List<ProductDetailResponse.PointProducts>?
) :
    BaseQuickAdapter<ProductDetailResponse.PointProducts, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ProductDetailResponse.PointProducts) {
        // The price is divided by 100 through ArithHelper before it is shown.
        val discount = ArithHelper.divide(item.price, 100)
        var discountStr = discount.toString()
        // A decimal string ending in zero is cut to its integer part, so "10.0" shows as "10"; a
        // string such as "100" has no dot and stays as it is.
        if (discountStr.contains(".")
            && discountStr.endsWith("0")
        ) {
            discountStr = BigDecimal(discountStr).toInt().toString()
        }
        holder.setText(R.id.tv_price, String.format("售价：%s元", discountStr))
        holder.setText(R.id.tv_integral, String.format("%d分", item.point))
    }

}
