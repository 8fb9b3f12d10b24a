/*
 * Declares an empty singleton object that has no members or behavior.
 */
package braneno.app.data.local.db.dao

object DailyStudyWordDaoImplCompanion
