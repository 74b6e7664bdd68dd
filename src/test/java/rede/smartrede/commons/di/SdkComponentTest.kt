/*
 * Robolectric tests of SdkComponent with IConnectorModule. The first test checks that resolving
 * ITerminalFunctions builds the L400 connector graph from the module's @Provides methods. The
 * second checks that a type no module provides is refused with IllegalArgumentException.
 */
package rede.smartrede.commons.di

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rede.smartrede.commons.contract.ITerminalFunctions
import rede.smartrede.iconnector.di.IConnectorModule
import rede.smartrede.iconnector.mifare.L400ConnectorMifare
import rede.smartrede.iconnector.printer.L400ConnectorPrinter
import rede.smartrede.iconnector.system.L400ConnectorSystem
import rede.smartrede.l400connector.L400TerminalFunctionsImpl

@RunWith(RobolectricTestRunner::class)
class SdkComponentTest {

    @Test
    fun terminalFunctionsAreJoinedFromModule() {
        val application = RuntimeEnvironment.getApplication()
        // init needs a real Context, because it reads applicationContext, and Robolectric supplies
        // the application.
        SdkComponent.init(application, IConnectorModule())

        // Resolving this type recursively builds the printer, system and Mifare connectors, plus
        // their parameters, through the module.
        val functions = SdkComponent.get(ITerminalFunctions::class.java) as L400TerminalFunctionsImpl

        val printer = functions.printer as L400ConnectorPrinter
        val system = functions.system as L400ConnectorSystem
        val mifare = functions.mifare as L400ConnectorMifare
        // The system connector is expected to receive the application context stored by init, not
        // some other instance.
        assertSame(application.applicationContext, system.context)
        // Distinct RedeSdkState instances show that each connector got its own state, since get
        // caches nothing between lookups.
        assertNotSame(printer.sdkState, system.sdkState)
        assertNotSame(system.sdkState, mifare.sdkState)
    }

    @Test
    fun typeNoModuleProvidesIsRefused() {
        SdkComponent.init(RuntimeEnvironment.getApplication(), IConnectorModule())

        // The test expects no @Provides method in the module to return Runnable, so get falls
        // through every module to the exception.
        assertThrows(IllegalArgumentException::class.java) { SdkComponent.get(Runnable::class.java) }
    }
}
