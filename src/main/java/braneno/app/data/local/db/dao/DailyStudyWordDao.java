package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity;

/**
 * 每日学习词数据访问对象
 *
 * 提供每日学习词的增删改查，支持按用户和日期精确控制。
 */
@Dao
public interface DailyStudyWordDao {
    
    /**
     * 获取指定用户指定日期的学习词
     * 
     * @param userId 用户ID
     * @param bookId 词书ID
     * @param planDate 计划日期
     * @return 每日学习词数组，按顺序升序排列
     */
    @Query("\n        SELECT * FROM daily_study_word\n        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate\n        ORDER BY order_index ASC\n        ")
    Object getByUserAndBook(
        String userId,
        String bookId,
        int planDate,
        Continuation<? super List<DailyStudyWordEntity>> continuation
    );

    /**
     * 按阶段和顺序范围查询学习词，按顺序升序排列
     *
     * @param userId 用户 ID
     * @param bookId 词书标识
     * @param planDate 本地日期编号
     * @param wordLevel 阶段编号
     * @param startOrderInclusive 起始顺序，包含
     * @param endOrderExclusive 结束顺序，不包含
     * @param continuation Kotlin 协程续体
     * @return 匹配范围的学习词列表
     */
    @Query("\n        SELECT * FROM daily_study_word\n        WHERE user_id = :userId\n          AND book_id = :bookId\n          AND plan_date = :planDate\n          AND word_level = :wordLevel\n          AND order_index >= :startOrderInclusive\n          AND order_index < :endOrderExclusive\n        ORDER BY order_index ASC\n        ")
    Object getByWordLevelAndOrderRange(
        String userId,
        String bookId,
        int planDate,
        int wordLevel,
        int startOrderInclusive,
        int endOrderExclusive,
        Continuation<? super List<DailyStudyWordEntity>> continuation
    );
    
    /**
     * 获取指定用户指定日期的学习词（Flow，响应式）
     */
    @Query("\n        SELECT * FROM daily_study_word\n        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate\n        ORDER BY order_index ASC\n        ")
    Flow<List<DailyStudyWordEntity>> observeByUserAndBook(
        String userId,
        String bookId,
        int planDate
    );
    
    /**
     * 更新学习词状态
     */
    @Query("\n        UPDATE daily_study_word\n        SET status = :status, completed_at = :time\n        WHERE user_id = :userId\n          AND book_id = :bookId\n          AND plan_date = :planDate\n          AND word_id = :wordId\n        ")
    Object updateStatus(
        String userId,
        String bookId,
        int planDate,
        long wordId,
        int status,
        long time,
        Continuation<? super Unit> continuation
    );
    
    /**
     * 查询指定阶段在顺序范围内第一个未完成学习项。
     *
     * @param userId 用户 ID
     * @param bookId 词书标识
     * @param planDate 本地日期编号
     * @param wordLevel 阶段编号
     * @param startOrderInclusive 起始顺序，包含
     * @param endOrderExclusive 结束顺序，不包含
     * @param continuation Kotlin 协程续体
     * @return 匹配范围的第一个未完成学习顺序
     */
    @Query("\n        SELECT order_index FROM daily_study_word\n        WHERE user_id = :userId\n          AND book_id = :bookId\n          AND plan_date = :planDate\n          AND word_level = :wordLevel\n          AND order_index >= :startOrderInclusive\n          AND order_index < :endOrderExclusive\n          AND status = 0\n        ORDER BY order_index ASC\n        LIMIT 1\n        ")
    Object getFirstUncompletedOrderIndexByLevelInRange(
        String userId,
        String bookId,
        int planDate,
        int wordLevel,
        int startOrderInclusive,
        int endOrderExclusive,
        Continuation<? super Integer> continuation
    );
    
    /**
     * 批量插入每日学习词
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(
        List<DailyStudyWordEntity> words,
        Continuation<? super Unit> continuation
    );

    /**
     * 更新单条每日学习词
     */
    @Update
    Object update(
        DailyStudyWordEntity word,
        Continuation<? super Unit> continuation
    );

    /**
     * 删除指定用户的学习词
     */
    @Query("DELETE FROM daily_study_word WHERE user_id = :userId")
    Object deleteByUserId(
        String userId,
        Continuation<? super Unit> continuation
    );

    /**
     * 删除指定用户指定日期的学习词
     */
    @Query("DELETE FROM daily_study_word WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate")
    Object deleteByUserAndBook(
        String userId,
        String bookId, 
        int planDate,
        Continuation<? super Unit> continuation
    );

    /**
     * 删除指定用户和词书的所有学习词
     */
    @Query("DELETE FROM daily_study_word WHERE user_id = :userId AND book_id = :bookId")
    Object deleteAllByBook(
        String userId,
        String bookId,
        Continuation<? super Unit> continuation
    );

    /**
     * 删除所有每日学习词
     */
    @Query("DELETE FROM daily_study_word")
    Object deleteAll(
        Continuation<? super Unit> continuation
    );

    /**
     * 查询指定用户指定阶段中第一个未学习词。
     *
     * @param userId 用户 ID
     * @param bookId 词书标识
     * @param planDate 本地日期编号
     * @param wordLevel 阶段编号
     * @param continuation Kotlin 协程续体
     * @return 第一个未学习词顺序
     */
    @Query("\n        SELECT order_index FROM daily_study_word\n        WHERE user_id = :userId\n          AND book_id = :bookId\n          AND plan_date = :planDate\n          AND word_level = :wordLevel\n          AND status = 0\n        ORDER BY order_index ASC\n        LIMIT 1\n        ")
    Object getFirstUncompletedOrderIndexByLevel(
        String userId,
        String bookId,
        int planDate,
        int wordLevel,
        Continuation<? super Integer> continuation
    );
}
