package com.quaronia.finevideo.http.bean

/**
 * Answer of api/vip/increase_try_times (no field of it is read).
 */
class IncreaseTryTimesRespone
