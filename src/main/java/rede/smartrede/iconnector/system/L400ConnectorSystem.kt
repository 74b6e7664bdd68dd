/*
 * System connector holding a Context and its own RedeSdkState; it declares no members.
 */
package rede.smartrede.iconnector.system

import android.content.Context
import rede.smartrede.commons.contract.IConnectorSystem
import rede.smartrede.commons.state.RedeSdkState

class L400ConnectorSystem(val context: Context, val sdkState: RedeSdkState) : IConnectorSystem
