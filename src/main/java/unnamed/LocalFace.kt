package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns faceId on insert while it is left at 0.
 */
@Entity
data class LocalFace(
    @PrimaryKey(autoGenerate = true)
    var faceId: Long = 0,
    var filePath: String,
    var createTime: Long
)
