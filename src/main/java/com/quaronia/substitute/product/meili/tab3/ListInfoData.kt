package com.quaronia.substitute.product.meili.tab3

import androidx.annotation.Keep

/**
 * The parsed list asset of the MeiLi/High data models; no caller reads a member of it yet.
 */
@Keep
class ListInfoData
