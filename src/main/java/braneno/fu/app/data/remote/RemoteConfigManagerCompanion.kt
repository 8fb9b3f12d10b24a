/*
 * Declares an empty public singleton object that has no members at all.
 */
package braneno.fu.app.data.remote

public object RemoteConfigManagerCompanion
