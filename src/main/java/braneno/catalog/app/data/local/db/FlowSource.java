/*
 * Declares an empty marker interface with no methods, implemented by DictFlowBaseF.
 */
package braneno.catalog.app.data.local.db;

public interface FlowSource {
}
