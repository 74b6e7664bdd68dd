/*
 * Holds the details printed on a card payment receipt and travels inside Payment's JSON. Besides
 * plain setters, several setters parse display text: a date and a time in fixed positions, an
 * installment count before an "X", and an amount after "R$" written with "." for thousands and ","
 * for decimals. Some values have two accessor names, one deprecated, that share a single field.
 */
package rede.smartrede.sdk;

import java.util.Calendar;
import java.util.Objects;

public class Receipt {

    private Calendar date;
    /**
     * flag backs the card-holder-name accessors and issueName backs the issuer-name ones; toString
     * prints them under those newer names.
     */
    private String operationType, storeName, AUTO, NSU, AID, ARQC, flag, issueName, terminalNumber, CV, CNPJ;
    private double value, installmentValue;
    private int installments;

    /**
     * Sets the date from a "dd/MM/yyyy" date text and a "HH:mm" time text; either may be null.
     */
    public void setDate(String datetxt, String timetxt){
        // Starts from the current moment, so fields not parsed keep current values: seconds and
        // milliseconds always do, and a null date or time text leaves that part at now.
        Calendar date = Calendar.getInstance();
        if (datetxt != null) {
            // Positions are fixed: day from characters 0-1, month 3-4, year 6-9; separators are
            // not checked, a shorter text throws StringIndexOutOfBoundsException and non-digits
            // throw NumberFormatException.
            date.set(Calendar.DAY_OF_MONTH, Integer.valueOf(datetxt.substring(0, 2)));
            // Subtracts 1 because Calendar months count from 0, so month text "03" becomes 2.
            date.set(Calendar.MONTH, Integer.valueOf(datetxt.substring(3, 5)) - 1);
            date.set(Calendar.YEAR, Integer.valueOf(datetxt.substring(6, 10)));
        }
        if (timetxt != null) {
            // Time text "14:30" sets hour 14 and minute 30.
            date.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timetxt.substring(0, 2)));
            date.set(Calendar.MINUTE, Integer.valueOf(timetxt.substring(3, 5)));
        }
        this.date = date;
    }

    public void setValue(Double value){
        // Unboxes the Double, so a null argument throws NullPointerException.
        this.value = value;
    }

    public void setInstallments(String installmentstxt){
        int installments = 1;
        if (installmentstxt != null) {
            // Only an uppercase "X" is searched; the text before it is trimmed and parsed, so "3
            // X" gives 3, while null or text without "X" gives 1.
            int post = installmentstxt.indexOf("X");
            if (post >= 0){
                installments = Integer.valueOf(installmentstxt.substring(0, post).trim());
            }
        }
        this.installments = installments;
    }

    public void setInstallmentValue(Double installmentValue){
        this.installmentValue = installmentValue;
    }
    public void setInstallmentValue(String installmentvaluetxt) {
        final String RS = "R$";
        // The fallback is the current value, so call setValue first if text without "R$" should
        // default to the full amount.
        double val = this.getValue();
        if (installmentvaluetxt != null) {
            int post = installmentvaluetxt.indexOf(RS);
            if (post >= 0){
                installmentvaluetxt = installmentvaluetxt.substring(post+RS.length(),
                        installmentvaluetxt.length()).trim();
                // Drops "." thousands separators, then turns the decimal comma into a point: for
                // "R$ 1.234,56" the part after "R$" is "1.234,56", which becomes "1234,56", then
                // "1234.56", parsed as 1234.56.
                installmentvaluetxt = installmentvaluetxt.replace(".","").replace(",",".");
                val = Double.valueOf(installmentvaluetxt);
            }
        }
        this.installmentValue = val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Receipt receipt = (Receipt) o;
        // Compares all fifteen fields, doubles through Double.compare; Calendar equality includes
        // milliseconds, so two receipts whose dates came from the same texts at different moments
        // are unequal.
        return Double.compare(receipt.value, value) == 0 &&
                installments == receipt.installments &&
                Double.compare(receipt.installmentValue, installmentValue) == 0 &&
                Objects.equals(storeName, receipt.storeName) &&
                Objects.equals(date, receipt.date) &&
                Objects.equals(AUTO, receipt.AUTO) &&
                Objects.equals(NSU, receipt.NSU) &&
                Objects.equals(issueName, receipt.issueName) &&
                Objects.equals(flag, receipt.flag) &&
                Objects.equals(terminalNumber, receipt.terminalNumber) &&
                Objects.equals(CV, receipt.CV) &&
                Objects.equals(AID, receipt.AID) &&
                Objects.equals(ARQC, receipt.ARQC) &&
                Objects.equals(CNPJ, receipt.CNPJ) &&
                Objects.equals(operationType, receipt.operationType);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares.
        return Objects.hash(storeName, date, value, AUTO, NSU, issueName, flag,
                terminalNumber, CV, AID, ARQC, installments, installmentValue, CNPJ, operationType);
    }

    @Override
    public String toString() {
        return "Receipt{" +
                "storeName='" + storeName + '\'' +
                ", date=" + date +
                ", value=" + value +
                ", AUTO='" + AUTO + '\'' +
                ", NSU='" + NSU + '\'' +
                ", issuerName='" + issueName + '\'' +
                ", cardHolderName='" + flag + '\'' +
                ", terminalNumber='" + terminalNumber + '\'' +
                ", CV='" + CV + '\'' +
                ", AID='" + AID + '\'' +
                ", ARQC='" + ARQC + '\'' +
                ", installments=" + installments +
                ", installmentValue=" + installmentValue +
                ", CNPJ='" + CNPJ + '\'' +
                ", operationType='" + operationType + '\'' +
                '}';
    }

    public String getAID() {
        return AID;
    }

    public String getARQC() {
        return ARQC;
    }

    public String getAUTO() {
        return AUTO;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public String getCV() {
        return CV;
    }

    public String getCardHolderName() {
        return flag;
    }

    public Calendar getDate() {
        return date;
    }

    @Deprecated
    public String getFlag() {
        return flag;
    }

    public double getInstallmentValue() {
        return installmentValue;
    }

    public int getInstallments() {
        return installments;
    }

    @Deprecated
    public String getIssueName() {
        return issueName;
    }

    public String getIssuerName() {
        return issueName;
    }

    public String getNSU() {
        return NSU;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public double getValue() {
        return value;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public void setARQC(String ARQC) {
        this.ARQC = ARQC;
    }

    public void setAUTO(String AUTO) {
        this.AUTO = AUTO;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setCV(String CV) {
        this.CV = CV;
    }

    public void setCardHolderName(String flag) {
        this.flag = flag;
    }

    @Deprecated
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Stores the count as given, with no default of 1 unlike the String overload.
     */
    public void setInstallments(int installments) {
        this.installments = installments;
    }

    @Deprecated
    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setIssuerName(String issueName) {
        this.issueName = issueName;
    }

    public void setNSU(String NSU) {
        this.NSU = NSU;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }
}
