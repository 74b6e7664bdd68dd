/*
 * Wires the L400 terminal's hardware connectors for the SDK's dependency injector. Each @Provides
 * method builds one object from parameters the injector resolves through the other providers. The
 * app context feeds the Printer and the Mifare reader. Those are wrapped, together with a
 * RedeSdkState, into printer, Mifare and system connectors. The three connectors are then combined
 * into the ITerminalFunctions implementation.
 */
package rede.smartrede.iconnector.di

import android.content.Context
import br.com.positivo.api.mifare.Mifare
import br.com.positivo.lib.provider.PositivoDeviceProvider
import br.com.positivo.printermodule.Printer
import rede.smartrede.commons.contract.IConnectorMifare
import rede.smartrede.commons.contract.IConnectorPrinter
import rede.smartrede.commons.contract.IConnectorSystem
import rede.smartrede.commons.contract.ITerminalFunctions
import rede.smartrede.commons.di.InjectorModule
import rede.smartrede.commons.di.SdkComponent
import rede.smartrede.commons.di.annotations.Module
import rede.smartrede.commons.di.annotations.Provides
import rede.smartrede.commons.state.RedeSdkState
import rede.smartrede.iconnector.mifare.L400ConnectorMifare
import rede.smartrede.iconnector.printer.L400ConnectorPrinter
import rede.smartrede.iconnector.system.L400ConnectorSystem
import rede.smartrede.l400connector.L400TerminalFunctionsImpl

@Module
class IConnectorModule : InjectorModule {

    /**
     * Reads the context held by SdkComponent rather than receiving it; the printer, Mifare and
     * system providers all depend on it.
     */
    @Provides
    fun provideContext(): Context = SdkComponent.appContext

    @Provides
    fun providePrinter(context: Context): Printer = Printer(context)

    @Provides
    fun providePositivoDeviceProvider(): PositivoDeviceProvider = PositivoDeviceProvider()

    @Provides
    fun provideIConnectorPrinter(printer: Printer, sdkState: RedeSdkState): IConnectorPrinter =
        L400ConnectorPrinter(printer, sdkState)

    /**
     * The Mifare instance is obtained from the device provider for this context, not constructed
     * directly.
     */
    @Provides
    fun provideMifare(context: Context, positivoDeviceProvider: PositivoDeviceProvider): Mifare =
        positivoDeviceProvider.getMifare(context)

    @Provides
    fun provideIConnectorMifare(mifare: Mifare, sdkState: RedeSdkState): IConnectorMifare =
        L400ConnectorMifare(mifare, sdkState)

    @Provides
    fun provideIConnectorSystem(context: Context, sdkState: RedeSdkState): IConnectorSystem =
        L400ConnectorSystem(context, sdkState)

    /**
     * Passes the printer, system and Mifare connectors to L400TerminalFunctionsImpl in that order.
     */
    @Provides
    fun provideITerminalFunctions(
        l400ConnectorPrinter: IConnectorPrinter,
        l400IConnectorSystem: IConnectorSystem,
        l400ConnectorMifare: IConnectorMifare
    ): ITerminalFunctions = L400TerminalFunctionsImpl(
        l400ConnectorPrinter,
        l400IConnectorSystem,
        l400ConnectorMifare
    )

    /**
     * Each call builds a new RedeSdkState; connectors taking sdkState receive whatever instance
     * the injector resolves from here.
     */
    @Provides
    fun provideRedeSdkState():RedeSdkState = RedeSdkState()
}
