/*
 * Represents a Mifare operation's outcome: a success with optional card info and bytes, or an
 * error.
 */
package rede.smartrede.commons.mifare

import rede.smartrede.commons.exception.MifareException

sealed class MifareResult {
    class Success(val cardInfo: MifareCardInfo? = null, val data: ByteArray? = null) :
        MifareResult()

    class Error(val exception: MifareException = MifareException.UNKNOWN) : MifareResult()
}
