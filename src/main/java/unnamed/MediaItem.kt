package unnamed

/**
 * 媒体文件数据类
 * @property title 标题
 * @property path 文件路径
 * @property durationSec 时长(秒)
 * @property size 文件大小(字节)
 */
class MediaItem(
    val title: String,
    val path: String,
    val durationSec: Int,
    val size: Long,
)
