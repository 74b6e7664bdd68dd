/*
 * Mifare connector holding the device Mifare reader and its own RedeSdkState; it declares no
 * members.
 */
package rede.smartrede.iconnector.mifare

import br.com.positivo.api.mifare.Mifare
import rede.smartrede.commons.contract.IConnectorMifare
import rede.smartrede.commons.state.RedeSdkState

class L400ConnectorMifare(val mifare: Mifare, val sdkState: RedeSdkState) : IConnectorMifare
