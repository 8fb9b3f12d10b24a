/*
 * Implements the received-message store on Room by hand. Each suspending method hands a block to
 * DBUtil.performSuspending: reads run read-only outside a transaction, and writes run writable
 * inside one. observeAll builds a Flow that reruns queryAll whenever the received_messages table
 * changes. Writes with fixed SQL share the private run helper and counts share count, while every
 * insert goes through the one EntityInsertAdapter built in the constructor. The Unit-returning
 * writes pass the coroutine suspension marker back unchanged, so the caller suspends until the
 * database work finishes.
 */
package braneno.app.data.local.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity;

public final class ReceivedMessageDaoImpl implements ReceivedMessageDao {
    /**
     * The database every call runs against; performSuspending and createFlow take their
     * connections from it.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused by every insert call; it binds an entity's ten fields into the
     * prepared INSERT statement.
     */
    public final EntityInsertAdapter<ReceivedMessageEntity> insertionAdapter;

    public ReceivedMessageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter<ReceivedMessageEntity>() {
            @Override // androidx.room.EntityInsertAdapter
            public void bind(SQLiteStatement statement, ReceivedMessageEntity entity) {
                // Parameter positions 1 to 10 follow the column list in createQuery, so adding or
                // reordering a column means changing both places together.
                statement.bindLong(1, entity.getId());
                // user_id is the only column bound as NULL when its value is absent; every other
                // text field goes straight to bindText.
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getUserId());
                }
                statement.bindText(3, entity.getMessageType());
                statement.bindText(4, entity.getSource());
                statement.bindText(5, entity.getTitle());
                statement.bindText(6, entity.getContent());
                statement.bindText(7, entity.getPayloadJson());
                statement.bindText(8, entity.getMessageId());
                // The boolean is stored as an integer, true as 1 and false as 0, which queryAll
                // reverses with a non-zero test.
                statement.bindLong(9, entity.isRead() ? 1L : 0L);
                statement.bindLong(10, entity.getReceivedAt());
            }

            @Override // androidx.room.EntityInsertAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id. For
                // example, an entity with id 0 gets the next free id, while id 7 is stored as 7
                // and, under OR ABORT, fails with a constraint error if row 7 already exists.
                return "INSERT OR ABORT INTO `received_messages` (`id`,`user_id`,`message_type`,`source`,`title`,`content`,`payload_json`,`message_id`,`is_read`,`received_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        // The true, false flags make this a read-only call outside a transaction; the count covers
        // the whole table.
        return DBUtil.performSuspending(this.database, true, false, connection -> count(connection, "SELECT COUNT(*) FROM received_messages"), (Continuation) continuation);
    }

    @Override
    public final Object countByMessageId(final String messageId, Continuation<? super Integer> continuation) {
        // The statement for this count comes from the function object built from messageId, which
        // runs read-only without a transaction like the other counts.
        return DBUtil.performSuspending(this.database, true, false, new androidx.room.support.RoomQueryFunction(messageId, 29), (Continuation) continuation);
    }

    @Override
    public final Object countUnreadForUser(final String userId, Continuation<? super Integer> continuation) {
        // Same read-only path as the other counts, with userId handed to the function object that
        // performs the query.
        return DBUtil.performSuspending(this.database, true, false, new DaoQueryFunction2(userId, 2), (Continuation) continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Writes pass read-only false and transaction true, and the block returns Unit once the
        // DELETE has stepped.
        Object result = DBUtil.performSuspending(this.database, false, true, connection -> run(connection, "DELETE FROM received_messages"), (Continuation) continuation);
        // If performSuspending returned the suspension marker, it is passed back so the coroutine
        // suspends; otherwise the work has finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteById(final long id, Continuation<? super Unit> continuation) {
        // Deletion by row id hands the statement to the function object built from id, inside the
        // same write transaction path.
        Object result = DBUtil.performSuspending(this.database, false, true, new androidx.compose.foundation.text.c(id, 8), (Continuation) continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteByMessageId(final String messageId, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new DaoQueryFunction2(messageId, 1), (Continuation) continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object insert(final ReceivedMessageEntity receivedMessageEntity, Continuation<? super Unit> continuation) {
        // Unlike the other writes, the result is returned directly, because the block itself
        // already yields Unit.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, receivedMessageEntity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object markAllAsRead(Continuation<? super Unit> continuation) {
        // The WHERE clause limits the update to unread rows, so rows already marked read are not
        // rewritten.
        Object result = DBUtil.performSuspending(this.database, false, true, connection -> run(connection, "UPDATE received_messages SET is_read = 1 WHERE is_read = 0"), (Continuation) continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object markAsRead(final long id, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new androidx.compose.foundation.text.c(id, 9), (Continuation) continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object markAsReadByMessageId(final String messageId, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new DaoQueryFunction2(messageId, 0), (Continuation) continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow observeAll() {
        // The flow reruns queryAll each time the received_messages table is reported changed, so
        // collectors get a fresh list after every write to that table.
        return FlowUtil.createFlow(this.database, false, new String[]{"received_messages"}, ReceivedMessageDaoImpl::queryAll);
    }

    /**
     * Runs one statement that returns no rows, where a single step is enough for a DELETE or
     * UPDATE. The finally block closes the statement even when step throws.
     */
    private static Unit run(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the first column of the first row as an int, or 0 if the query yields no row. The
     * long read from SQLite is narrowed by the cast.
     */
    private static Integer count(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Column indexes are looked up by name once before the loop, and getColumnIndexOrThrow throws
     * if any column is missing. Rows come newest first by received_at, and an empty table gives an
     * empty list.
     */
    private static List<ReceivedMessageEntity> queryAll(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM received_messages ORDER BY received_at DESC");
        try {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int userId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int messageType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_type");
            int source = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int title = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int content = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int payloadJson = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payload_json");
            int messageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            int isRead = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_read");
            int receivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "received_at");
            List<ReceivedMessageEntity> result = new ArrayList<>();
            while (statement.step()) {
                // user_id becomes null when the column is NULL, and is_read becomes true for any
                // non-zero value.
                result.add(new ReceivedMessageEntity(statement.getLong(id), statement.isNull(userId) ? null : statement.getText(userId),
                        statement.getText(messageType), statement.getText(source), statement.getText(title), statement.getText(content),
                        statement.getText(payloadJson), statement.getText(messageId), statement.getLong(isRead) != 0,
                        statement.getLong(receivedAt)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new empty list on each call, so this DAO declares no type converters.
         */
        public static List<KClass<?>> getRequiredConverters() {
            return new ArrayList<>();
        }
    }
}
