/*
 * ITerminalFunctions implementation that only holds the printer, system and Mifare connectors
 * given to it, exposed as properties that the tests inspect after SdkComponent builds it.
 */
package rede.smartrede.l400connector

import rede.smartrede.commons.contract.IConnectorMifare
import rede.smartrede.commons.contract.IConnectorPrinter
import rede.smartrede.commons.contract.IConnectorSystem
import rede.smartrede.commons.contract.ITerminalFunctions

class L400TerminalFunctionsImpl(
    val printer: IConnectorPrinter,
    val system: IConnectorSystem,
    val mifare: IConnectorMifare
) : ITerminalFunctions
