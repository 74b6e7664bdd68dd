/*
 * Printer connector holding the device printer and its own RedeSdkState; it declares no members.
 */
package rede.smartrede.iconnector.printer

import br.com.positivo.printermodule.Printer
import rede.smartrede.commons.contract.IConnectorPrinter
import rede.smartrede.commons.state.RedeSdkState

class L400ConnectorPrinter(val printer: Printer, val sdkState: RedeSdkState) : IConnectorPrinter
