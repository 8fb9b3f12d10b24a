/*
 * A single shared AdResult instance that carries no state of its own.
 */
package app.model

object DefaultTask : AdResult()
