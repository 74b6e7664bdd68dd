/*
 * Carries one payment's amount, type, installments, status and receipt between apps inside an
 * Intent. Parceling turns the whole object, nested Receipt included, into JSON with the shared
 * Gson from Utils, gzips it, and writes a length followed by the bytes. CREATOR reverses those
 * steps in the same order and returns null when any step fails. Equality and hashing use the same
 * eight fields.
 */
package rede.smartrede.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;

public class Payment implements Parcelable {

    private long amount;
    private FlexTipoPagamento paymentType;
    private int installments;
    private String referenceId;
    private PaymentStatus status;
    private String transactionNumber;
    private boolean debit;
    private Receipt receipt;

    /**
     * Instantiates a new Payment object.
     */
    public Payment() {
        // initializing installments with default value.
        this.installments = 1;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only an int and a byte array, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            // Gson reads the fields directly, and with its default settings null fields are left
            // out of the JSON.
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);
            byte[] bytes = Utils.compress(json);

            // The length goes first so the reader can allocate an array of exactly that size;
            // writeByteArray also records its own length, and readByteArray on the other side
            // expects the array passed in to match it.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } catch (IOException e) {
            // On failure nothing is written to the parcel and the error is only logged.
            Log.e("Payment", "Error while parceling Payment object", e);
        }
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }

        @Override
        public Payment createFromParcel(Parcel parcel) {
            try {
                // Reads in the same order writeToParcel wrote: the length, then the bytes.
                int arraySize = parcel.readInt();
                byte[] bytes = new byte[arraySize];
                parcel.readByteArray(bytes);
                try {
                    String json = Utils.decompress(bytes);
                    // Gson builds the object through the no-argument constructor, then overwrites
                    // fields from the JSON without calling the setters, so a stored installments
                    // value reaches the field as is.
                    return Utils.getGsonObject().fromJson(json, Payment.class);
                } catch (Exception e) {
                    Log.e("Payment", "Exception occured while unparceling Payment object", e);
                    return null;
                }
            } catch (RuntimeException e) {
                Log.e("Payment", "Error while unparceling Payment object", e);
                return null;
            }
        }
    };

    @Override
    public String toString() {
        return "Payment{" +
                "amount=" + amount +
                ", paymentType=" + paymentType +
                ", installments=" + installments +
                ", referenceId='" + referenceId + '\'' +
                ", status=" + status +
                ", transactionNumber='" + transactionNumber + '\'' +
                ", debit=" + debit +
                ", receipt=" + receipt +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Payment payment = (Payment) o;
        // Enums are compared by identity; strings and the receipt go through Objects.equals, so
        // two nulls match and Receipt's field-by-field equals decides the rest.
        return getAmount() == payment.getAmount() &&
                getInstallments() == payment.getInstallments() &&
                isDebit() == payment.isDebit() &&
                getPaymentType() == payment.getPaymentType() &&
                Objects.equals(getReferenceId(), payment.getReferenceId()) &&
                getStatus() == payment.getStatus() &&
                Objects.equals(getTransactionNumber(), payment.getTransactionNumber()) &&
                Objects.equals(getReceipt(), payment.getReceipt());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal payments get equal hashes.
        return Objects.hash(amount, paymentType, installments, referenceId, status, transactionNumber, debit, receipt);
    }

    public long getAmount() {
        return amount;
    }

    public int getInstallments() {
        return installments;
    }

    public FlexTipoPagamento getPaymentType() {
        return paymentType;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    /**
     *
     * @return whether the payment is a debit payment.
     */
    public boolean isDebit() {
        return debit;
    }

    /**
     * Sets the amount.
     *
     * @param amount the amount
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDebit(boolean debit) {
        this.debit = debit;
    }

    /**
     * Sets the number of installments. If installments is less than 1, it will be set as 1.
     * @param installments number of installments.
     */
    public void setInstallments(int installments) {
        // Non-positive counts are clamped: 0 or -3 become 1, while 6 stays 6.
        if (installments > 0) {
            this.installments = installments;
        } else {
            this.installments = 1;
        }
    }

    /**
     * Sets the payment type.
     * @param paymentType payment type for the payment.
     */
    public void setPaymentType(FlexTipoPagamento paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
