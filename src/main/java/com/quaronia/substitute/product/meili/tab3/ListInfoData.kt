package com.quaronia.substitute.product.meili.tab3

import androidx.annotation.Keep

/**
 * The parsed list asset of the MeiLi tab-3 and High data models (meili_tab3_data.json here); no
 * caller reads a member of it yet.
 */
@Keep
class ListInfoData
