/*
 * Returns the shared RootFamilyGraphSerializer object from serializer() as the KSerializer for
 * RootFamilyGraph values.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraph
import kotlinx.serialization.KSerializer

class RootFamilyGraphCompanion {
    fun serializer(): KSerializer<RootFamilyGraph> = RootFamilyGraphSerializer
}
