/*
 * Creates the DAOs of the words database by index. An instance pairs a WordsDatabase_Impl with a
 * daoIndex, and each call to invoke constructs a new DAO for that index over the same database.
 * Indexes 0 to 14 each name a specific DAO, and every other value returns the root family graph
 * DAO. Since invoke returns Object, callers cast the result; each index must stay tied to the DAO
 * type its caller expects, because reordering the cases changes what an index yields without any
 * error.
 */
package braneno.catalog.app.data.local.db;

import kotlin.jvm.functions.Function0;

import braneno.app.data.local.db.dao.AppStateSnapshotDao_Impl;
import braneno.app.data.local.db.dao.ContentResourceStateDaoImpl;
import braneno.app.data.local.db.dao.DailyReviewWordDaoImpl;
import braneno.app.data.local.db.dao.DailyStudyWordDaoImpl;
import braneno.app.data.local.db.dao.PkStatsDaoImpl;
import braneno.app.data.local.db.dao.ProgressChangeOutboxDaoImpl;
import braneno.app.data.local.db.dao.ReceivedMessageDaoImpl;
import braneno.app.data.local.db.dao.RootAffixVariantDaoImpl;
import braneno.app.data.local.db.dao.RootFamilyGraphDaoImpl;
import braneno.app.data.local.db.dao.SyncQueueDaoImpl;
import braneno.app.data.local.db.dao.TestRecordDaoImpl;
import braneno.app.data.local.db.dao.UserBadgeDaoImpl;
import braneno.app.data.local.db.dao.UserProfileDaoImpl;
import braneno.app.data.local.db.dao.UserWordProgressDaoImpl;
import braneno.app.data.local.db.dao.WordAffixDaoImpl;
import braneno.app.data.local.db.dao.WordContentDaoImpl;

public final class WordsDaoFactory implements Function0<Object> {
    public final WordsDatabase_Impl database;
    /**
     * Fixed at construction, so one factory always produces the same DAO type on every call.
     */
    public final int daoIndex;

    public WordsDaoFactory(WordsDatabase_Impl wordsDatabase_Impl, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = wordsDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read once into a local so that every branch passes the same database to its DAO.
        WordsDatabase_Impl wordsDatabase_Impl = this.database;
        switch (this.daoIndex) {
            case 0: return new WordContentDaoImpl(wordsDatabase_Impl);
            case 1: return new UserWordProgressDaoImpl(wordsDatabase_Impl);
            case 2: return new UserProfileDaoImpl(wordsDatabase_Impl);
            case 3: return new DailyStudyWordDaoImpl(wordsDatabase_Impl);
            case 4: return new DailyReviewWordDaoImpl(wordsDatabase_Impl);
            case 5: return new UserBadgeDaoImpl(wordsDatabase_Impl);
            case 6: return new PkStatsDaoImpl(wordsDatabase_Impl);
            case 7: return new ReceivedMessageDaoImpl(wordsDatabase_Impl);
            case 8: return new TestRecordDaoImpl(wordsDatabase_Impl);
            case 9: return new SyncQueueDaoImpl(wordsDatabase_Impl);
            case 10: return new AppStateSnapshotDao_Impl(wordsDatabase_Impl);
            case 11: return new ContentResourceStateDaoImpl(wordsDatabase_Impl);
            case 12: return new ProgressChangeOutboxDaoImpl(wordsDatabase_Impl);
            case 13: return new WordAffixDaoImpl(wordsDatabase_Impl);
            case 14: return new RootAffixVariantDaoImpl(wordsDatabase_Impl);
            // Index 15, and any unlisted value including negative ones, falls through to the root
            // family graph DAO.
            default: return new RootFamilyGraphDaoImpl(wordsDatabase_Impl);
        }
    }
}
