/*
 * Carries the generic type List<HighTab1ListItem> to Gson past erasure.
 */
package com.quaronia.substitute.product.high.tab1

import com.google.gson.reflect.TypeToken

class TabTemplateListTypeToken : TypeToken<List<HighTab1ListItem>>()
