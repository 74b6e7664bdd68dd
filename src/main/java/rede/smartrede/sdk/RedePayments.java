package rede.smartrede.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * A single process-wide instance. Name and version are read once on the first getInstance call, so
 * later contexts never change them.
 */
public class RedePayments {

    public static final String TAG = "RedePayments";

    private static RedePayments instance;
    private final String appName;
    private final String appVersion;

    /**
     * The application name is obtained from the labels of the context's {@link ApplicationInfo}
     * ({@link ApplicationInfo#labelRes} and {@link ApplicationInfo#nonLocalizedLabel}), falling back to the package name.
     *
     * @param context The application's context.
     */
    private RedePayments(Context context) {
        appName = getAppName(context);
        appVersion = getAppVersion(context);
    }

    /**
     * Singleton approach to this SDK's main class. A {@link Context} is a necessary argument because
     * this class retrieves the integrating application's name and version name, which are put into
     * the Intents it creates.
     *
     * @param context Any context of this app; its application context is used.
     * @return A {@link RedePayments} instance for further use.
     */
    public static RedePayments getInstance(Context context) {
        // The first call's context wins; later calls ignore their argument.
        if (instance == null) {
            // Only the derived name and version strings are kept, not the context.
            instance = new RedePayments(context.getApplicationContext());
        }

        return instance;
    }

    String getAppName(Context context) {
        String appName = null;
        try {
            appName = getAppNameFromApplicationInfo(context);
        } catch (Exception e) {
            Log.e(TAG, "Unable to retrieve application name from context", e);
        }
        // The package name is the fallback when the label lookup throws or yields an empty name,
        // so the application-id extra always carries some identifier.
        if (appName == null || appName.isEmpty()) {
            appName = context.getApplicationContext().getPackageName();
        }
        return appName;
    }

    String getAppNameFromApplicationInfo(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String result;
        int stringId = applicationInfo.labelRes;
        // labelRes 0 means there is no label resource, so the literal label is used instead.
        if (stringId == 0) {
            result = applicationInfo.nonLocalizedLabel.toString();
        } else {
            result = context.getString(stringId);
        }
        return result;
    }

    String getAppVersion(Context context) {
        String appVersion = null;

        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e(TAG, "Unable to retrieve application's version name from context", e);
        }

        // Null when package info cannot be read; the version extra is then null as well.
        return appVersion;
    }

    /**
     * Creates an Intent Builder that will be used to complete, validate and issue an Intent as a
     * PaymentCollect action.
     *
     * @param paymentType The type of payment.
     * @param amount      The amount to be charged.
     * @return A PaymentIntentBuilder instance.
     */
    public PaymentIntentBuilder intentForPaymentBuilder(FlexTipoPagamento paymentType, long amount) {
        return getPaymentIntentBuilder(paymentType, amount);
    }

    protected PaymentIntentBuilder getPaymentIntentBuilder(FlexTipoPagamento paymentType, long amount) {
        return new PaymentIntentBuilder(appName, appVersion, paymentType, amount);
    }

    /**
     * A straightforward method to create an Intent with Reversal action.
     *
     * @return An Intent to reverse a payment.
     */
    public Intent intentForReversal() {
        return getIntent("rede.smartrede.sdk.REVERSAL_PAYMENT");
    }

    protected Intent getIntent(String action) {
        // A new builder per call, giving reversal and reprint Intents the same application extras
        // as payment Intents.
        return new IntentBuilder(appName, appVersion).getIntent(action);
    }

    /**
     * A straightforward method to create an Intent with Reprint action.
     *
     * @return An Intent to re-print a receipt
     */
    public Intent intentForReprint() {
        return getIntent("rede.smartrede.sdk.REPRINT_PAYMENT");
    }

    /**
     * A utility method to unparcel Payment object
     * @param intent intent containing the Payment object
     * @return Payment object. Can return null if unparceling the Payment object failed.
     */
    public static Payment getPaymentFromIntent(Intent intent) {
        // Null when the extra is absent or when Payment.CREATOR failed to unparcel it.
        return intent.getParcelableExtra("rede.smartrede.sdk.INTENT_EXTRAS_PAYMENT");
    }
}
