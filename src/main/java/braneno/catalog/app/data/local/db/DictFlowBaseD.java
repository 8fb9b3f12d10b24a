/*
 * Declares an empty abstract base that implements the kotlinx coroutines Flow interface, leaving
 * collection to subclasses.
 */
package braneno.catalog.app.data.local.db;

public abstract class DictFlowBaseD implements kotlinx.coroutines.flow.Flow {
}
