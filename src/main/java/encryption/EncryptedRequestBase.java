/*
 * Abstract RequestInterceptor subtype that adds no members of its own.
 */
package encryption;

import interceptor.RequestInterceptor;

public abstract class EncryptedRequestBase extends RequestInterceptor {
}
