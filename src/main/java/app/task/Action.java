/*
 * Single no-argument, no-result callback contract.
 */
package app.task;

public interface Action {
    void run();
}
