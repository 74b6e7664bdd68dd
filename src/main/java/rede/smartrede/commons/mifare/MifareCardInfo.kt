package rede.smartrede.commons.mifare

/**
 * Serial number and attribute are held as List<Byte> rather than ByteArray, so this data class's
 * equals and hashCode compare their contents instead of array identity.
 */
data class MifareCardInfo(
    var category: Int,
    var cardType: Int,
    var cardChannel: Int,
    var serialNumber: List<Byte>,
    var attribute: List<Byte>
) {
    companion object {
        /**
         * Creates a [MifareCardInfo] from nullable values obtained from the lower layers.
         * Except for [serialNumber] and [attribute], non-null default values will be the zero ones. [serialNumber]
         * and [attribute] default values will be an empty list.
         */
        fun fromCardReaderInfo(
            category: Int? = null,
            cardType: Int? = null,
            cardChannel: Int? = null,
            serialNumber: ByteArray? = null,
            attribute: ByteArray? = null
        ) = MifareCardInfo(
            category = category ?: 0,
            cardType = cardType ?: 0,
            cardChannel = cardChannel ?: 0,
            serialNumber = serialNumber?.toList() ?: listOf(),
            attribute = attribute?.toList() ?: listOf()
        )
    }
}
