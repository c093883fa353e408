/*
 * Carries the generic type List<HighTab1TabItem> to Gson past erasure.
 */
package com.quaronia.substitute.product.high.tab1

import com.google.gson.reflect.TypeToken

class TabListTypeToken : TypeToken<List<HighTab1TabItem>>()
