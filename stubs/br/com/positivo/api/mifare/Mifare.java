/*
 * Stand-in for the terminal maker's device SDK Mifare reader, which only the terminal has and no
 * registry serves. It holds no device: it lets the project's code build and run off the terminal.
 */
package br.com.positivo.api.mifare;

public class Mifare {
}
