/*
 * Groups a ProgressSyncDao and a UserRepository as public properties of an internal BookRepository
 * implementation.
 */
package braneno.fu.app.data.repository.impl

import repository.BookRepository
import app.common.UserRepository
import braneno.catalog.app.data.local.db.ProgressSyncDao

internal class WordStartupDependencies(
    val bookCatalogStore: ProgressSyncDao,
    val userRepository: UserRepository
) : BookRepository
