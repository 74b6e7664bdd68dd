/*
 * Payment types; a Payment with none set fails PaymentValidator.
 */
package rede.smartrede.sdk;

/**
 * The types of payment that can be collected.
 */
public enum FlexTipoPagamento {
    CREDITO_A_VISTA,
    CREDITO_PARCELADO,
    DEBITO
}
