package com.quaronia.substitute.product.meili.tab2

import androidx.annotation.Keep

/**
 * Emoji image URLs of meili_tab2_data.json; property names match its keys.
 */
@Keep
data class ListInfoData(
    val hot: List<String>,
    val like: List<String>,
    val dynamicExpressionPack: List<String>
)
