/*
 * Unchecked exception carrying only a message; per the tests, RedeSdkState's guards throw it.
 */
package rede.smartrede.commons.exception

class InvalidSdkStateException(message: String) : RuntimeException(message)
