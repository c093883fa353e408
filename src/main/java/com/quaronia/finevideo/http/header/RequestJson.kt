package com.quaronia.finevideo.http.header

/**
 * A request payload wrapped in one object before it is serialised (BaseModel.createWrappedBody).
 */
class RequestJson<T>(val data: T)
