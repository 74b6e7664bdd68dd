/*
 * Tests Receipt's text setters. setDate parses a day/month/year text and an hour:minute text.
 * setInstallments reads a count written before an uppercase "X", and setInstallmentValue reads an
 * amount written as "R$ 1.234,56". Texts the setters cannot read, and null, fall back to one
 * installment and to the receipt's value.
 */
package rede.smartrede.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class ReceiptTest {

    @Test
    public void readsReceiptTextsOnAnAfternoonClock() {
        TimeZone original = TimeZone.getDefault();
        // Current UTC hour; an offset of 14 minus this hour makes local time 14:xx. For example,
        // at 03:xx UTC this gives "GMT+11:00", and at 20:xx UTC it gives "GMT-06:00".
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // A zone in which it is now 14:xx, so the clock reads afternoon.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour)));
        Receipt receipt = new Receipt();
        try {
            // Parsed under an afternoon clock, so the test checks that "09" stays hour 9 rather
            // than taking the clock's afternoon half.
            receipt.setDate("15/03/2024", "09:05");
        } finally {
            // Restores the JVM-wide default zone even if setDate throws, so later tests do not run
            // in the shifted zone.
            TimeZone.setDefault(original);
        }
        receipt.setInstallments("3X de R$ 411,52");
        receipt.setInstallmentValue("R$ 1.234,56");

        Calendar date = receipt.getDate();
        assertEquals(15, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(2024, date.get(Calendar.YEAR));
        assertEquals(9, date.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, date.get(Calendar.MINUTE));
        // 3 is the number written before "X".
        assertEquals(3, receipt.getInstallments());
        // The dot groups thousands and the comma marks decimals, so the text reads as 1234.56.
        assertEquals(1234.56, receipt.getInstallmentValue(), 0.0);
    }

    @Test
    public void installmentTextsFallBack() {
        Receipt receipt = new Receipt();
        receipt.setValue(80.0);

        receipt.setInstallments("3x de R$ 26,67");
        // A lowercase "x" is not read, so the count falls back to 1.
        assertEquals(1, receipt.getInstallments());
        receipt.setInstallments(null);
        assertEquals(1, receipt.getInstallments());

        receipt.setInstallmentValue("26,67");
        // A bare "26,67" without "R$ " is not read, so the value set above, 80.0, is returned
        // instead.
        assertEquals(80.0, receipt.getInstallmentValue(), 0.0);
        receipt.setInstallmentValue((String) null);
        assertEquals(80.0, receipt.getInstallmentValue(), 0.0);
    }
}
