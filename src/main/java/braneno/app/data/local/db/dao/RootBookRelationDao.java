/*
 * Declares the Room queries for the link table between roots and books, which Room turns into an
 * implementation at build time. Each row ties one root_id to one book_id. Reads can filter by
 * either side or by the pair, and only the by-book reads sort by sort_order. Suspending methods
 * return once, while the observe methods return Flows that emit again whenever root_book_relation
 * changes.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import braneno.fu.app.data.local.db.entity.RootBookRelationEntity;

@Dao
public interface RootBookRelationDao {
    /**
     * Counts the relation rows for one book; a book with no links gives 0.
     */
    @Query("SELECT COUNT(*) FROM root_book_relation WHERE book_id = :bookId")
    Object countByBook(String bookId, Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM root_book_relation WHERE root_id = :rootId")
    Object countByRoot(String rootId, Continuation<? super Integer> continuation);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(RootBookRelationEntity rootBookRelationEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM root_book_relation")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM root_book_relation WHERE book_id = :bookId")
    Object deleteByBook(String bookId, Continuation<? super Unit> continuation);

    /**
     * Removes only the link for this exact root and book pair, leaving the other links of both
     * sides in place.
     */
    @Query("DELETE FROM root_book_relation WHERE root_id = :rootId AND book_id = :bookId")
    Object deleteByRootAndBook(String rootId, String bookId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM root_book_relation")
    Object getAll(Continuation<? super List<RootBookRelationEntity>> continuation);

    /**
     * Ordered by sort_order ascending, so the list follows the book's own arrangement of its
     * roots.
     */
    @Query("SELECT * FROM root_book_relation WHERE book_id = :bookId ORDER BY sort_order ASC")
    Object getByBook(String bookId, Continuation<? super List<RootBookRelationEntity>> continuation);

    @Query("SELECT * FROM root_book_relation WHERE root_id = :rootId")
    Object getByRoot(String rootId, Continuation<? super List<RootBookRelationEntity>> continuation);

    /**
     * Returns a single entity for the pair, even though the query itself does not limit the number
     * of rows.
     */
    @Query("SELECT * FROM root_book_relation WHERE root_id = :rootId AND book_id = :bookId")
    Object getByRootAndBook(String rootId, String bookId, Continuation<? super RootBookRelationEntity> continuation);

    /**
     * onConflict 1 is Room's REPLACE strategy: a row with a clashing key is deleted and the new
     * one inserted.
     */
    @Insert(onConflict = 1)
    Object insert(RootBookRelationEntity rootBookRelationEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<RootBookRelationEntity> list, Continuation<? super Unit> continuation);

    /**
     * Same query and order as getByBook, but it emits again after every change to
     * root_book_relation.
     */
    @Query("SELECT * FROM root_book_relation WHERE book_id = :bookId ORDER BY sort_order ASC")
    Flow<List<RootBookRelationEntity>> observeByBook(String bookId);

    @Query("SELECT * FROM root_book_relation WHERE root_id = :rootId")
    Flow<List<RootBookRelationEntity>> observeByRoot(String rootId);

    @Update
    Object update(RootBookRelationEntity rootBookRelationEntity, Continuation<? super Unit> continuation);
}
