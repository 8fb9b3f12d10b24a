package braneno.app.data.local.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.di2.DaoQueryDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity;

/**
 * Room-style DAO for received_messages; every suspend method returns either the suspension marker
 * or its result, per Kotlin coroutine calling convention.
 */
public final class ReceivedMessageDaoImpl implements ReceivedMessageDao {
    public static final ReceivedMessageDao_Impl$Companion Companion = new ReceivedMessageDao_Impl$Companion();
    public final RoomDatabase database;
    public final EntityInsertAdapter<ReceivedMessageEntity> insertionAdapter;

    public ReceivedMessageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds entity fields to the eight placeholders in createQuery, so the bind index order
        // must match the column list there.
        this.insertionAdapter = new EntityInsertAdapter<ReceivedMessageEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            public void bind(SQLiteStatement statement, ReceivedMessageEntity entity) {
                // nullif(?, 0) in the query turns an id of 0 into NULL, so SQLite assigns a new
                // rowid; any nonzero id is inserted as given.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getMessageId());
                statement.bindText(3, entity.getTitle());
                statement.bindText(4, entity.getContent());
                statement.bindText(5, entity.getReceiverUserId());
                // The boolean is stored as 1 or 0, matching integer is_read comparisons elsewhere.
                statement.bindLong(6, entity.isRead() ? 1L : 0L);
                statement.bindLong(7, entity.getReceivedAt());
                statement.bindText(8, entity.getSource());
            }

            @Override // androidx.room.EntityInsertAdapter
            public String createQuery() {
                // INSERT OR ABORT fails the statement on a key or unique conflict instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `received_messages` (`id`,`message_id`,`title`,`content`,`receiver_user_id`,`is_read`,`received_at`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        // Read-only call (isReadOnly true, inTransaction false); the query body lives in the
        // dispatcher object.
        return DBUtil.performSuspending(this.database, true, false, new DaoQueryDispatcher(22), continuation);
    }

    @Override
    public final Object countByMessageId(final String messageId, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new androidx.room.support.RoomQueryFunction(messageId, 29), continuation);
    }

    @Override
    public final Object countUnreadForUser(final String userId, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new FeedbackRequest(userId, 2), continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Writes run with isReadOnly false and inTransaction true, so a failure rolls back the
        // whole statement.
        Object result = DBUtil.performSuspending(this.database, false, true, new DaoQueryDispatcher(21), continuation);
        // The suspension marker must pass through untouched; otherwise the finished call reports
        // Unit regardless of the underlying result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteById(final long id, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new androidx.compose.foundation.text.c(id, 8), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteByMessageId(final String messageId, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new FeedbackRequest(messageId, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object insert(final ReceivedMessageEntity receivedMessageEntity, Continuation<? super Unit> continuation) {
        // Unlike the other writes, the insert result is returned as is rather than mapped to Unit.
        return DBUtil.performSuspending(this.database, false, true, new InsertStatementCallable(6, this, receivedMessageEntity), continuation);
    }

    @Override
    public final Object markAllAsRead(Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new DaoQueryDispatcher(23), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object markAsRead(final long id, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new androidx.compose.foundation.text.c(id, 9), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object markAsReadByMessageId(final String messageId, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new FeedbackRequest(messageId, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow observeAll() {
        // The flow re-runs its query whenever the received_messages table is invalidated by a
        // write.
        return FlowUtil.createFlow(this.database, false, new String[]{"received_messages"}, new DaoQueryDispatcher(20));
    }
}
