/*
 * Contract for the printer connector; it declares no members.
 */
package rede.smartrede.commons.contract

interface IConnectorPrinter
