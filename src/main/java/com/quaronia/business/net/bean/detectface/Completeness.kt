package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * 五官完整度（接口返回中的对象，应用未读取其中字段）
 */
@Keep
class Completeness
