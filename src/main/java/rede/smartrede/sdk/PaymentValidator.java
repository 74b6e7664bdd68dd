/*
 * A static check that build() runs, per the tests, so an invalid payment never yields an Intent.
 */
package rede.smartrede.sdk;

/**
 * Checks a Payment before it is put into an Intent.
 */
class PaymentValidator {

    /**
     * Private constructor, so the class is only used through its static method.
     */
    private PaymentValidator(){}

    /**
     * @param payment The payment to check.
     * @throws RedePaymentValidationError if the payment type is null or the amount is not above zero.
     */
    static void validatePayment(Payment payment) throws RedePaymentValidationError {
        // Checked first, so a payment missing its type and having no amount reports the type.
        if (payment.getPaymentType() == null) {
            throw new RedePaymentValidationError("Payment type is required");
        }
        // Zero and negative amounts both fail; for example 0 is refused and 1 passes.
        if (payment.getAmount() <= 0) {
            throw new RedePaymentValidationError("Amount must be above zero");
        }
    }
}
