package com.quaronia.substitute.product.meili.tab3

import androidx.annotation.Keep

/**
 * What DataParseModel parses from meili_tab3_data.json; no file reads any of its fields.
 */
@Keep
class ListInfoData
