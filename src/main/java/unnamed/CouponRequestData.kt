package unnamed

import com.quaronia.finevideo.http.header.BaseRequestData

class CouponRequestData(val couponId: String) : BaseRequestData()
