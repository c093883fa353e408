package com.quaronia.finevideo.http.bean

/**
 * One red packet of the home page (api/app/ad/redpackremain).
 */
class MainRedPackageResponse
