package com.quaronia.substitute.product.meili.tab3

import androidx.annotation.Keep

/**
 * The parsed list asset of the MeiLi/High data models; no caller reads a member of it yet.
 * What DataParseModel parses from meili_tab3_data.json; no file reads any of its fields.
 */
@Keep
class ListInfoData
