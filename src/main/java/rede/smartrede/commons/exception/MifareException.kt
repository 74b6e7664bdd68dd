/*
 * Mifare error kinds; per the tests, UNKNOWN is MifareResult.Error's default.
 */
package rede.smartrede.commons.exception

enum class MifareException {
    UNKNOWN
}
