/*
 * Declares an empty public singleton object with no members or behavior.
 */
package braneno.fu.app.data.prefetch

public object WordContentLowWatermarkPrefetcherCompanion
