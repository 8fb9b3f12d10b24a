/*
 * Empty holder class that declares no fields, constructors or methods.
 */
package braneno.app.domain.usecase;

public final class ProgressSyncTaskScheduler$Companion {
}
