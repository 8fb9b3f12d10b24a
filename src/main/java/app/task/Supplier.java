/*
 * Single no-argument contract returning an Object on demand.
 */
package app.task;

public interface Supplier {
    Object provide();
}
