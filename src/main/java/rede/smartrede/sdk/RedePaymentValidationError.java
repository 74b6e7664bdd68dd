/*
 * A checked exception, so callers of build() must catch or declare it, as the tests' throws
 * clauses do.
 */
package rede.smartrede.sdk;

/**
 * Thrown when a payment fails validation, before any Intent is created.
 */
public class RedePaymentValidationError extends Exception {

    /**
     * @param message What made the payment invalid.
     */
    public RedePaymentValidationError(String message) {
        super(message);
    }
}
