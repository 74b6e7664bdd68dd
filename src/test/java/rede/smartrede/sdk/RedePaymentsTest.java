/*
 * Robolectric tests of RedePayments and IntentBuilder. Each intentFor method gives an Intent with
 * a fixed action plus extras for the calling app's id and version and the SDK version. Payment
 * builders validate before building, so an invalid payment yields no Intent. A Payment stored
 * under the payment extra survives a Parcel round trip. The app name comes from the
 * ApplicationInfo label or else the package name, and the app version comes from
 * PackageInfo.versionName.
 */
package rede.smartrede.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RedePayments keeps the first context it is given for the whole run, and every test's fresh
 * application has the same package, no label and no version name, so that is what its Intents carry.
 */
@RunWith(RobolectricTestRunner.class)
public class RedePaymentsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A field initializer, so getInstance runs again for every test method on the same shared
     * application setup.
     */
    private final RedePayments payments = RedePayments.getInstance(context);

    private void assertAppExtras(Intent intent) {
        // The app id equals the app name, which without a label is the package name, as the last
        // test shows.
        assertEquals("org.robolectric.default", IntentBuilder.getAppId(intent));
        assertNull(IntentBuilder.getAppVersion(intent));
        // The SDK's own version name, carried by every Intent whatever the calling app is.
        assertEquals("4.0.6", IntentBuilder.getSdkVersion(intent));
    }

    @Test
    public void paymentIntentCarriesAppExtrasAndPayment() throws RedePaymentValidationError {
        // The installment count is set on the builder; build() validates and throws instead of
        // returning an Intent when the payment is invalid.
        Intent intent = payments.intentForPaymentBuilder(FlexTipoPagamento.CREDITO_PARCELADO, 1500)
                .setInstallments(3).build();

        assertEquals("rede.smartrede.sdk.COLLECT_PAYMENT", intent.getAction());
        assertAppExtras(intent);
        // Reads back the Payment that build() stored, so amount, type and installments must
        // round-trip.
        Payment payment = RedePayments.getPaymentFromIntent(intent);
        assertEquals(1500, payment.getAmount());
        assertEquals(FlexTipoPagamento.CREDITO_PARCELADO, payment.getPaymentType());
        assertEquals(3, payment.getInstallments());
    }

    @Test
    public void installmentsLeftUnsetBecomeOne() throws RedePaymentValidationError {
        Intent intent = payments.intentForPaymentBuilder(FlexTipoPagamento.DEBITO, 100).build();

        // With setInstallments never called, the stored payment still reads 1 installment.
        assertEquals(1, RedePayments.getPaymentFromIntent(intent).getInstallments());
    }

    @Test
    public void invalidPaymentsMakeNoIntent() {
        // A null type fails validation, so build() throws and no Intent exists.
        assertThrows(RedePaymentValidationError.class,
                () -> payments.intentForPaymentBuilder(null, 100).build());
        // An amount of 0 fails the above-zero rule.
        assertThrows(RedePaymentValidationError.class,
                () -> payments.intentForPaymentBuilder(FlexTipoPagamento.DEBITO, 0).build());
    }

    @Test
    public void reversalIntentCarriesAppExtras() {
        // A reversal carries no payment, only the action and the app extras.
        Intent intent = payments.intentForReversal();

        assertEquals("rede.smartrede.sdk.REVERSAL_PAYMENT", intent.getAction());
        assertAppExtras(intent);
    }

    @Test
    public void reprintIntentCarriesAppExtras() {
        Intent intent = payments.intentForReprint();

        assertEquals("rede.smartrede.sdk.REPRINT_PAYMENT", intent.getAction());
        assertAppExtras(intent);
    }

    @Test
    public void returnedPaymentSurvivesParcel() {
        Payment payment = new Payment();
        payment.setAmount(2500);
        payment.setPaymentType(FlexTipoPagamento.CREDITO_A_VISTA);
        payment.setStatus(PaymentStatus.AUTHORIZED);
        payment.setTransactionNumber("000123");
        Receipt receipt = new Receipt();
        receipt.setValue(25.0);
        receipt.setNSU("987654");
        receipt.setStoreName("Loja Centro");
        payment.setReceipt(receipt);
        // The key must match the one getPaymentFromIntent reads, or it returns null.
        Intent result = new Intent().putExtra("rede.smartrede.sdk.INTENT_EXTRAS_PAYMENT", payment);

        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent to a Parcel and rebuilding it through Intent.CREATOR flattens
        // and recreates the extras, so the read Payment is a new object.
        result.writeToParcel(parcel, 0);
        // Rewinds to the start, because reading begins at the current data position, which is the
        // end after writing.
        parcel.setDataPosition(0);
        Payment read = RedePayments.getPaymentFromIntent(Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        assertNotSame(payment, read);
        // Passing needs equals to compare field values, including those of the nested Receipt.
        assertEquals(payment, read);
        // An Intent without the payment extra gives null rather than throwing.
        assertNull(RedePayments.getPaymentFromIntent(new Intent()));
    }

    @Test
    public void sdkVersionFallsBackToIntegerThenOne() {
        // An empty version-name extra is passed over, and the integer extra 3 is returned as text.
        assertEquals("3", IntentBuilder.getSdkVersion(new Intent()
                .putExtra("rede.smartrede.sdk.INTENT_EXTRAS_SDK_VERSION_NAME", "")
                .putExtra("rede.smartrede.sdk.INTENT_EXTRAS_SDK_VERSION", 3)));
        // With neither extra present, the version falls back to "1".
        assertEquals("1", IntentBuilder.getSdkVersion(new Intent()));
    }

    @Test
    public void appIdentityComesFromLabelElsePackageName() {
        assertEquals("org.robolectric.default", payments.getAppName(context));

        // nonLocalizedLabel is set on the application's own ApplicationInfo, which the name lookup
        // reads.
        context.getApplicationInfo().nonLocalizedLabel = "Loja Centro";
        assertEquals("Loja Centro", payments.getAppName(context));

        // The nonLocalizedLabel is still set here, yet the string resource is expected, so
        // labelRes wins over it.
        context.getApplicationInfo().labelRes = android.R.string.ok;
        assertEquals(context.getString(android.R.string.ok), payments.getAppName(context));

        // Edits Robolectric's stored PackageInfo, so getAppVersion sees a versionName where none
        // existed before.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .versionName = "2.1.0";
        assertEquals("2.1.0", payments.getAppVersion(context));
    }
}
