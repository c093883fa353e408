package com.quaronia.finevideo.mvp.model.bean

/**
 * One entry of a template's appAdUrlList (ad links the server attaches); nothing reads its fields.
 */
class AppAdUrlList
