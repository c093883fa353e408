package com.quaronia.substitute.product.show.vm

import com.google.gson.reflect.TypeToken
import com.quaronia.substitute.product.high.tab1.HighTab1ListItem

/**
 * 数据类型解析
 */
class TemplateListTypeToken : TypeToken<List<HighTab1ListItem>>()
