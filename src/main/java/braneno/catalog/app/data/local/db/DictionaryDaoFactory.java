/*
 * Builds one DAO of the dictionary database on demand. Each instance captures the database and a
 * DAO index, and invoke maps that index to a DAO implementation built over that same database.
 * Because it is a Function0, it can be passed wherever a no-argument supplier is expected. Every
 * call to invoke constructs a new DAO object rather than returning a stored one.
 */
package braneno.catalog.app.data.local.db;

import kotlin.jvm.functions.Function0;

import braneno.app.data.local.db.dao.BookWordRelationDao_Impl;
import braneno.fu.app.data.local.db.dao.DictDatabaseDao_Impl;
import braneno.app.data.local.db.dao.VocabularyBookDaoImpl;
import braneno.app.data.local.db.dao.WordDictionaryDaoImpl;

public final class DictionaryDaoFactory implements Function0<Object> {
    public final DictionaryDatabase_Impl database;
    /**
     * Fixed at construction, so a given factory always yields the same DAO type; 0, 1 and 2 name
     * specific DAOs, and any other value selects the default.
     */
    public final int daoIndex;

    public DictionaryDaoFactory(DictionaryDatabase_Impl dictionaryDatabase_Impl, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = dictionaryDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DictionaryDatabase_Impl dictionaryDatabase_Impl = this.database;
        switch (this.daoIndex) {
            case 0:
                return new DictDatabaseDao_Impl(dictionaryDatabase_Impl);
            case 1:
                return new BookWordRelationDao_Impl(dictionaryDatabase_Impl);
            case 2:
                return new VocabularyBookDaoImpl(dictionaryDatabase_Impl);
            // Any index other than 0, 1 or 2, negative values included, yields the word dictionary
            // DAO instead of throwing.
            default:
                return new WordDictionaryDaoImpl(dictionaryDatabase_Impl);
        }
    }
}
