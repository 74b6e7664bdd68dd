/*
 * Checks MifareCardInfo.fromCardReaderInfo, which turns optional reader values into a value with
 * non-null fields, and checks the defaults of MifareResult's Success and Error.
 */
package rede.smartrede.commons.mifare

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import rede.smartrede.commons.exception.MifareException

class MifareTest {

    @Test
    fun cardInfoFromNullableReaderValues() {
        // Called with no arguments, every number comes out 0 and both byte lists come out empty.
        assertEquals(MifareCardInfo(0, 0, 0, listOf(), listOf()), MifareCardInfo.fromCardReaderInfo())
        // The arrays are expected back as lists holding the same bytes in the same order, so
        // equality compares contents.
        assertEquals(
            MifareCardInfo(1, 2, 3, listOf<Byte>(0x0A, 0x0B), listOf<Byte>(0x01)),
            MifareCardInfo.fromCardReaderInfo(1, 2, 3, byteArrayOf(0x0A, 0x0B), byteArrayOf(0x01))
        )
    }

    @Test
    fun resultsDefaultToEmptySuccessAndUnknownError() {
        assertNull(MifareResult.Success().cardInfo)
        assertEquals(MifareException.UNKNOWN, MifareResult.Error().exception)
    }
}
