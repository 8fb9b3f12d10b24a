/*
 * Stores received messages in received_messages and tracks their read state. observeAll streams
 * every row, newest received_at first. countUnreadForUser counts unread rows, while the mark and
 * delete methods act on the local id, the message_id or the whole table.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity;

@Dao
public interface ReceivedMessageDao {
    
    @Query("SELECT * FROM received_messages ORDER BY received_at DESC")
    Flow<List<ReceivedMessageEntity>> observeAll();
    
    /**
     * A null userId makes ":userId IS NULL" true, so unread rows of every user are counted. A
     * non-null userId counts only rows with that user_id.
     */
    @Query("SELECT COUNT(*) FROM received_messages WHERE is_read = 0 AND (:userId IS NULL OR user_id = :userId)")
    Object countUnreadForUser(String userId, Continuation<? super Integer> continuation);
    
    /**
     * On a key conflict, the stored row is replaced, including its is_read value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(ReceivedMessageEntity message, Continuation<? super Unit> continuation);
    
    @Query("UPDATE received_messages SET is_read = 1 WHERE id = :id")
    Object markAsRead(long id, Continuation<? super Unit> continuation);
    
    /**
     * Marks every user's messages as read, not only one user's.
     */
    @Query("UPDATE received_messages SET is_read = 1 WHERE is_read = 0")
    Object markAllAsRead(Continuation<? super Unit> continuation);
    
    @Query("UPDATE received_messages SET is_read = 1 WHERE message_id = :messageId")
    Object markAsReadByMessageId(String messageId, Continuation<? super Unit> continuation);
    
    @Query("DELETE FROM received_messages WHERE message_id = :messageId")
    Object deleteByMessageId(String messageId, Continuation<? super Unit> continuation);
    
    @Query("DELETE FROM received_messages WHERE id = :id")
    Object deleteById(long id, Continuation<? super Unit> continuation);
    
    @Query("DELETE FROM received_messages")
    Object deleteAll(Continuation<? super Unit> continuation);
    
    @Query("SELECT COUNT(*) FROM received_messages")
    Object count(Continuation<? super Integer> continuation);
    
    /**
     * A result above zero means the message_id is already stored.
     */
    @Query("SELECT COUNT(*) FROM received_messages WHERE message_id = :messageId")
    Object countByMessageId(String messageId, Continuation<? super Integer> continuation);
}
