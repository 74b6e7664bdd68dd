/*
 * Contract for the system connector; it declares no members.
 */
package rede.smartrede.commons.contract

interface IConnectorSystem
