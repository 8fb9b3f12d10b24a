/*
 * Declares an empty object with no members.
 */
package braneno.fu.app.data.local.db.dao

public object AppStateSnapshotDaoImplCompanion
