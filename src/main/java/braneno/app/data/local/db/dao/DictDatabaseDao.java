/*
 * Reads the word-book data: book-to-word relations paged by sort_order and filtered by level,
 * primary root or the root's first letter, plus dictionary entries, book metadata and root
 * definitions. Root definitions are the only data it writes, through upsert and delete. Every
 * filter on a passed bookId uses COLLATE NOCASE, so "BookA" and "booka" select the same rows. The
 * three letter queries derive the letter with the same expression: getRootLettersByBookAndLevel
 * lists the letters, getRootLetterOffsetByBookAndLevel counts rows before a letter, and
 * getWordsByBookAndLevelRootLetterPaged pages through one letter's rows. Each method taking a
 * Continuation is a suspending call.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.BookWordRelationEntity;
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity;
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity;
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity;

@Dao
public interface DictDatabaseDao {
    /**
     * 获取词书下的单词列表，按 sort_order 升序排列。
     *
     * @param bookId 词书标识符
     * @param limit 返回的最大行数
     * @param offset 分页偏移量
     * @param continuation Kotlin 协程的续体
     * @return 该词书在指定范围内的单词列表
     */
    @Query("\n        SELECT * FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE\n        ORDER BY sort_order ASC \n        LIMIT :limit OFFSET :offset\n    ")
    Object getWordsByBook(String bookId, int limit, int offset, Continuation<? super List<BookWordRelationEntity>> continuation);

    /**
     * 获取词书在指定学习阶段的单词列表，按 sort_order 升序排列。
     *
     * @param bookId 词书标识符
     * @param level 学习阶段
     * @param continuation Kotlin 协程的续体
     * @return 该词书在指定阶段的全部单词列表
     */
    @Query("\n        SELECT * FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE AND word_level = :level\n        ORDER BY sort_order ASC\n    ")
    Object getWordsByBookAndLevel(String bookId, int level, Continuation<? super List<BookWordRelationEntity>> continuation);

    /**
     * 获取词书在指定阶段的单词列表，按 sort_order 升序排列，支持分页参数
     *
     * @param bookId 词书标识符
     * @param level 学习阶段
     * @param limit 返回的最大行数
     * @param offset 分页偏移量
     * @param continuation Kotlin 协程的续体
     * @return 该词书在指定阶段的指定范围内单词列表
     */
    @Query("\n        SELECT * FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE AND word_level = :level\n        ORDER BY sort_order ASC\n        LIMIT :limit OFFSET :offset\n    ")
    Object getWordsByBookAndLevelPaged(
        String bookId,
        int level,
        int limit,
        int offset,
        Continuation<? super List<BookWordRelationEntity>> continuation
    );

    /**
     * Prefix search written as a half-open range, so the caller must pass an upper bound that
     * sorts just past every word with the prefix. For prefix "ab" and bound "ac", "abandon" and
     * "abc" match, while "aa" and "ac" do not. A bound equal to or below the prefix returns no
     * rows, and limit caps the result.
     */
    @Query("\n        SELECT * FROM word_dictionary\n        WHERE word_name >= :prefix\n          AND word_name < :exclusiveUpperBound\n        ORDER BY word_name ASC\n        LIMIT :limit\n        ")
    Object searchDictionaryWordsByPrefix(
        String prefix,
        String exclusiveUpperBound,
        int limit,
        Continuation<? super List<WordDictionaryEntity>> continuation
    );

    /**
     * 按 primary_root 获取词库中匹配的单词列表。
     *
     * @param bookId 词书标识符
     * @param primaryRoot 词根（大小写不敏感）
     * @param limit 返回的最大行数
     * @param continuation Kotlin 协程的续体
     * @return 匹配词根的单词关系列表
     */
    @Query("\n        SELECT * FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE\n          AND primary_root = :primaryRoot COLLATE NOCASE\n        ORDER BY sort_order ASC\n        LIMIT :limit\n        ")
    Object getWordRelationsByBookAndPrimaryRoot(
        String bookId,
        String primaryRoot,
        int limit,
        Continuation<? super List<BookWordRelationEntity>> continuation
    );

    /**
     * The letter is built by COALESCE to '', then trim, the first character and upper. A root "
     * spect" yields "S", and a null or blank root yields "", which never equals a one-letter
     * rootLetter. rootLetter must therefore be upper case, as getRootLettersByBookAndLevel returns
     * it.
     */
    @Query("\n        SELECT * FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE\n          AND word_level = :level\n          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) = :rootLetter\n        ORDER BY sort_order ASC\n        LIMIT :limit OFFSET :offset\n    ")
    Object getWordsByBookAndLevelRootLetterPaged(
        String bookId,
        int level,
        String rootLetter,
        int limit,
        int offset,
        Continuation<? super List<BookWordRelationEntity>> continuation
    );

    /**
     * Counts the level's rows whose derived letter sorts before rootLetter. Null or blank roots
     * derive to "", which sorts below any letter, so they are counted for every non-empty
     * rootLetter. For example, roots "bio", null, "cred" and "act" with "C" give the letters "B",
     * "", "C" and "A", so the count is 3.
     */
    @Query("\n        SELECT COUNT(*) FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE\n          AND word_level = :level\n          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < :rootLetter\n    ")
    Object getRootLetterOffsetByBookAndLevel(
        String bookId,
        int level,
        String rootLetter,
        Continuation<? super Integer> continuation
    );

    /**
     * REPLACE overwrites any row whose key conflicts with an incoming entry. Rows missing from the
     * list stay untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsertRootDictionary(List<RootDictionaryEntity> entries, Continuation<? super Unit> continuation);

    /**
     * 获取全部词根释义条目，按 root 字段不区分大小写升序排列。
     *
     * @param continuation Kotlin 协程的续体
     * @return 全部词根数据列表
     */
    @Query("SELECT * FROM root_dictionary ORDER BY root COLLATE NOCASE ASC")
    Object getAllRootDictionary(Continuation<? super List<RootDictionaryEntity>> continuation);

    /**
     * Skips null and blank roots, so "" never appears in the result. Each returned letter, in
     * ascending order, is a valid rootLetter for the two letter queries.
     */
    @Query("\n        SELECT DISTINCT upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE\n          AND word_level = :level\n          AND trim(COALESCE(primary_root, '')) != ''\n        ORDER BY upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) ASC\n    ")
    Object getRootLettersByBookAndLevel(String bookId, int level, Continuation<? super List<String>> continuation);

    /**
     * 根据词根列表批量查询词根释义条目。
     *
     * @param roots 词根列表
     * @param continuation Kotlin 协程的续体
     * @return 匹配的词根释义列表
     */
    @Query("SELECT * FROM root_dictionary WHERE root IN (:roots)")
    Object getRootDictionaryByRoots(List<String> roots, Continuation<? super List<RootDictionaryEntity>> continuation);

    // 词书相关操作
    @Query("SELECT * FROM vocabulary_book ORDER BY book_id ASC")
    Object getAllVocabularyBooks(Continuation<? super List<VocabularyBookEntity>> continuation);

    @Query("SELECT COUNT(*) FROM vocabulary_book")
    Object getVocabularyBookCount(Continuation<? super Integer> continuation);

    /**
     * Returns null when no book matches, ignoring case.
     */
    @Query("SELECT * FROM vocabulary_book WHERE book_id = :bookId COLLATE NOCASE")
    Object getVocabularyBook(String bookId, Continuation<? super VocabularyBookEntity> continuation);

    // 学习词库相关操作
    @Query("SELECT COUNT(*) FROM book_word_relation")
    Object getTotalRelationCount(Continuation<? super Integer> continuation);

    @Query("\n        SELECT * FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE AND word_id = :wordId\n        LIMIT 1\n        ")
    Object getWordRelationByBookAndWord(String bookId, long wordId, Continuation<? super BookWordRelationEntity> continuation);

    /**
     * Rows come back in table order, not in the order of wordIds. Ids not in the book are left
     * out, and an empty list yields no rows.
     */
    @Query("\n        SELECT * FROM book_word_relation\n        WHERE book_id = :bookId COLLATE NOCASE AND word_id IN (:wordIds)\n        ")
    Object getWordRelationsByBookAndWords(String bookId, List<Long> wordIds, Continuation<? super List<BookWordRelationEntity>> continuation);

    @Query("SELECT DISTINCT book_id FROM book_word_relation ORDER BY book_id ASC")
    Object getAllBookIds(Continuation<? super List<String>> continuation);

    @Query("\n        SELECT COUNT(*) FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE\n    ")
    Object getBookWordCount(String bookId, Continuation<? super Integer> continuation);

    @Query("\n        SELECT COUNT(*) FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE AND word_level = :level\n    ")
    Object getBookWordCountByLevel(String bookId, int level, Continuation<? super Integer> continuation);

    /**
     * Returns one row per distinct primary_root. Unlike the letter queries, it keeps null and
     * blank roots, so a null can appear. There is no ORDER BY, so the order is not fixed.
     */
    @Query("\n        SELECT primary_root FROM book_word_relation \n        WHERE book_id = :bookId COLLATE NOCASE AND word_level = :level\n        GROUP BY primary_root\n    ")
    Object getRootsByBookAndLevel(String bookId, int level, Continuation<? super List<String>> continuation);

    /**
     * Has no book filter, and the result order does not follow wordIds.
     */
    @Query("SELECT * FROM word_dictionary WHERE word_id IN (:wordIds)")
    Object getDictionaryWordsByIds(List<Long> wordIds, Continuation<? super List<WordDictionaryEntity>> continuation);

    /**
     * Returns null when no entry has exactly that name.
     */
    @Query("\n        SELECT * FROM word_dictionary\n        WHERE word_name = :word\n        LIMIT 1\n        ")
    Object getDictionaryWordByName(String word, Continuation<? super WordDictionaryEntity> continuation);

    @Query("DELETE FROM root_dictionary WHERE root = :root")
    Object deleteRootDictionaryByRoot(String root, Continuation<? super Unit> continuation);

    @Query("DELETE FROM root_dictionary")
    Object deleteAllRootDictionary(Continuation<? super Unit> continuation);
}
