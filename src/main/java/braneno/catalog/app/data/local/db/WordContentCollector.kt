/*
 * Wraps a downstream collector so a flow of cache entities can be collected as a flow of
 * WordContent. Each emitted entity is decoded with the crypto taken from the given store.
 */
package braneno.catalog.app.data.local.db

import kotlinx.coroutines.flow.FlowCollector
import app.model.WordContent
import braneno.fu.app.data.local.db.entity.WordContentEntity

// Decodes each stored entity and forwards only the entries that decode successfully.
class WordContentCollector(
       private val downstream: FlowCollector<WordContent>,
       private val store: HybridWordContentStore,
   ) : FlowCollector<WordContentEntity> {
       override suspend fun emit(value: WordContentEntity) {
           // Each entity is decoded on its own as it arrives, so one bad entity does not affect
           // the others.
           val content = value.decodeWordContent(store.platformCrypto)
           // A null decode gives the downstream no signal, so it may see fewer items than were
           // emitted upstream.
           if (content != null) {
               downstream.emit(content)
           }
       }
   }
