/*
 * Declares a class whose only member is an empty companion object.
 */
package braneno.fu.app.data

class RemoteConfigRepository {

    companion object
}
