/*
 * Stand-in for the terminal maker's device SDK printer, which only the terminal has and no registry
 * serves. It holds no device: it lets the project's code build and run off the terminal.
 */
package br.com.positivo.printermodule;

import android.content.Context;

public class Printer {

    public Printer(Context context) {
    }
}
