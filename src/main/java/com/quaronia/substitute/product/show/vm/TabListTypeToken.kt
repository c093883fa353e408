package com.quaronia.substitute.product.show.vm

import com.google.gson.reflect.TypeToken
import com.quaronia.substitute.product.high.tab1.HighTab1TabItem

/**
 * 数据类型解析
 */
class TabListTypeToken : TypeToken<List<HighTab1TabItem>>()
