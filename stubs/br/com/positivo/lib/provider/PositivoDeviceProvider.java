/*
 * Stand-in for the terminal maker's device SDK provider, which only the terminal has and no registry
 * serves. It hands out a stand-in Mifare reader.
 */
package br.com.positivo.lib.provider;

import android.content.Context;

import br.com.positivo.api.mifare.Mifare;

public class PositivoDeviceProvider {

    public Mifare getMifare(Context context) {
        return new Mifare();
    }
}
