/*
 * Another stateless AdResult singleton, distinct from the others only by identity.
 */
package app.model

object EmptyTask : AdResult()
