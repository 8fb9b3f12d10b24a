/*
 * Returns the shared RootFamilyGraphEdgeSerializer object from serializer() as the KSerializer for
 * RootFamilyGraphEdge values.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphEdge
import kotlinx.serialization.KSerializer

class RootFamilyGraphEdgeCompanion {
    fun serializer(): KSerializer<RootFamilyGraphEdge> = RootFamilyGraphEdgeSerializer
}
