/*
 * Room DAO for LocalFace rows; getAllFaces and countFaces return directly, while getRecentFaces
 * returns LiveData that Room refreshes when the table changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocalFaceDao {
    /**
     * Under Room's default abort strategy, a row whose primary key already exists makes the insert
     * fail.
     */
    @Insert
    fun insert(localFace: LocalFace)

    /**
     * Rows are matched by primary key; if no row matches, nothing changes.
     */
    @Update
    fun update(localFace: LocalFace)

    @Delete
    fun delete(localFace: LocalFace)

    // 查询所有记录
    @Query("SELECT * FROM LocalFace ORDER BY createTime DESC")
    fun getAllFaces(): List<LocalFace>

    // 查询最近的5条记录
    @Query("SELECT * FROM LocalFace ORDER BY createTime DESC LIMIT 5")
    fun getRecentFaces(): LiveData<List<LocalFace>>

    // 查询本地记录数量
    @Query("SELECT COUNT(*) FROM LocalFace")
    fun countFaces(): Int

    /**
     * Removes only the listed entities, matched by primary key, so an empty list deletes nothing.
     */
    @Delete
    fun deleteAll(localFaces: List<LocalFace>)
}
