/*
 * Contract for the Mifare connector; it declares no members.
 */
package rede.smartrede.commons.contract

interface IConnectorMifare
