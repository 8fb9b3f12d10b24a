package braneno.app.domain.usecase

import braneno.catalog.app.data.local.db.EmptyHolder

/**
 * 持有词库初始化器。
 */
class WordsDatabaseInitializerHolder(
    val wordsDatabaseInitializer: EmptyHolder
)
