/*
 * Returns the shared RootFamilyGraphDataSerializer object from serializer() as the KSerializer for
 * RootFamilyGraphData values.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphData
import kotlinx.serialization.KSerializer

class RootFamilyGraphDataCompanion {
    fun serializer(): KSerializer<RootFamilyGraphData> = RootFamilyGraphDataSerializer
}
