/*
 * Collects a payment type, an amount and an optional installment count, then builds a validated
 * Payment and wraps it in a collect-payment Intent that also carries the app id, app version and
 * SDK version extras from IntentBuilder.
 */
package rede.smartrede.sdk;

import android.content.Intent;

public class PaymentIntentBuilder extends IntentBuilder {

    private final FlexTipoPagamento paymentType;
    private final long amount;
    /**
     * Stays 0 unless setInstallments is called; Payment then clamps it to 1.
     */
    private int installments;

    PaymentIntentBuilder(String applicationId, String applicationVersion,
                         FlexTipoPagamento paymentType, long amount) {

        super(applicationId, applicationVersion);
        this.paymentType = paymentType;
        this.amount = amount;
    }

    public Intent build() throws RedePaymentValidationError {
        // Build
        Payment payment = new Payment();
        payment.setAmount(this.amount);
        payment.setPaymentType(this.paymentType);
        payment.setInstallments(this.installments);

        // Validate
        PaymentValidator.validatePayment(payment);

        return putExtraAndReturn(payment);
    }

    protected Intent putExtraAndReturn(Payment payment) {
        return getIntent("rede.smartrede.sdk.COLLECT_PAYMENT").
                putExtra("rede.smartrede.sdk.INTENT_EXTRAS_PAYMENT", payment);
    }

    /**
     * Returns this so calls can be chained before build.
     */
    public PaymentIntentBuilder setInstallments(int installments){
        this.installments = installments;
        return this;
    }
}
