/*
 * Declares an empty class with no members or behaviour.
 */
package braneno.app.data.local.db.dao

public class WordAffixDaoImplCompanion
