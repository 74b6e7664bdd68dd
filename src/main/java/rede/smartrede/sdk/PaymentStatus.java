/*
 * Outcome set on a returned Payment, either AUTHORIZED or DECLINED.
 */
package rede.smartrede.sdk;

/**
 * The outcome of a returned payment.
 */
public enum PaymentStatus {
    AUTHORIZED,
    DECLINED
}
