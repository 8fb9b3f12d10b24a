/*
 * Returns the shared RootFamilyGraphNodeSerializer object from serializer() as the KSerializer for
 * RootFamilyGraphNode values.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphNode
import kotlinx.serialization.KSerializer

class RootFamilyGraphNodeCompanion {
    fun serializer(): KSerializer<RootFamilyGraphNode> = RootFamilyGraphNodeSerializer
}
