/*
 * Contract for the terminal functions; it declares no members.
 */
package rede.smartrede.commons.contract

interface ITerminalFunctions
