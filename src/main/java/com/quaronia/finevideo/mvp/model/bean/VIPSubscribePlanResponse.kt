package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/apy/queryPayGearNew: the VIP plans on offer.
 */
class VIPSubscribePlanResponse : ArrayList<VIPSubscribePlanItem>()
