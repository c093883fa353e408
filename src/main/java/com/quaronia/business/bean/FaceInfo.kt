package com.quaronia.business.bean

import androidx.annotation.Keep

/**
 * 模板中的人脸信息（接口返回中的对象，应用未读取其中字段）
 */
@Keep
class FaceInfo
