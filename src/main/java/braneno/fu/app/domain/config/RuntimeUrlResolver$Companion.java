/*
 * Package-private empty holder class whose only member is a public no-arg constructor.
 */
package braneno.fu.app.domain.config;

final class RuntimeUrlResolver$Companion {
    public RuntimeUrlResolver$Companion() {
    }
}
