/*
 * Declares an empty abstract base that implements FlowSource, an empty marker interface, so
 * subclasses inherit no behavior from it.
 */
package braneno.catalog.app.data.local.db;

public abstract class DictFlowBaseF implements FlowSource {
}
