package com.quaronia.finevideo.http.bean

/**
 * Answer of api/advertising/emotioniconlist.
 */
class DiyIconResponse
