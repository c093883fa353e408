/*
 * Room access to table_material_info. Inserts replace any row with a conflicting key. Lookups go
 * by session, insertion day, or any rows, and two of them are capped at 200. Counts go by session
 * id or request id, and a purge removes rows from other days.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

@Dao
public interface MaterialInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MaterialInfo materialInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MaterialInfo> materialInfoList);

    /**
     * There is no ORDER BY, so when more than 200 rows match, which 200 come back is up to SQLite.
     */
    @Query("SELECT * FROM table_material_info WHERE session_id = :sessionId LIMIT 200")
    List<MaterialInfo> getBySessionId(String sessionId);

    @Query("SELECT * FROM table_material_info WHERE insert_day_in_year= :dayInYear")
    List<MaterialInfo> getByDayInYear(int dayInYear);

    @Query("SELECT * FROM table_material_info LIMIT 200")
    List<MaterialInfo> getRecentMaterials();

    /**
     * Keeps only the rows inserted on the given day of the year and returns how many rows were
     * deleted.
     */
    @Query("DELETE FROM table_material_info WHERE insert_day_in_year != :dayInYear")
    int deleteExceptDay(int dayInYear);

    @Query("SELECT count(*) From  table_material_info WHERE session_id = :sessionId")
    int countBySessionId(String sessionId);

    @Query("SELECT count(*) From  table_material_info WHERE request_id = :requestId")
    int countByRequestId(String requestId);


}
