/*
 * Empty holder class that declares no fields, constructors or methods.
 */
package braneno.fu.app.domain.algorithm;

public final class SM2Calculator$Companion {
}
