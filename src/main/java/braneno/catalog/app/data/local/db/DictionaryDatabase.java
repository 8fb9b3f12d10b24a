/*
 * Declares the Room dictionary database: four entity tables at schema version 1 with schema export
 * turned off, and one abstract accessor for each of four DAOs. ConstructedBy ties the database to
 * DictionaryDatabaseConstructor, whose initialize returns the concrete DictionaryDatabase_Impl.
 */
package braneno.catalog.app.data.local.db;

import androidx.room.ConstructedBy;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import braneno.app.data.local.db.dao.BookWordRelationDao;
import braneno.app.data.local.db.dao.DictDatabaseDao;
import braneno.app.data.local.db.dao.VocabularyBookDao;
import braneno.app.data.local.db.dao.WordDictionaryDao;
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity;
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity;
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity;
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity;

/**
 * 词典数据库，包含四张核心表：
 * - VocabularyBook: 词汇书
 * - WordDictionary: 词典
 * - BookWordRelation: 词书-单词关联
 * - RootDictionary: 词根词典
 */
@Database(
        entities = {
            VocabularyBookEntity.class,
            WordDictionaryEntity.class,
            BookWordRelationEntity.class,
            RootDictionaryEntity.class
        },
        version = 1,
        exportSchema = false
)
@ConstructedBy(DictionaryDatabaseConstructor.class)
public abstract class DictionaryDatabase extends RoomDatabase {
    // The accessors are abstract; the concrete database supplies each DAO, and
    // DictionaryDaoFactory can build the same four DAO types by index.
    public abstract VocabularyBookDao vocabularyBookDao();
    public abstract WordDictionaryDao wordDictionaryDao();
    public abstract BookWordRelationDao bookWordRelationDao();
    public abstract DictDatabaseDao dictDatabaseDao();
}
