package rede.smartrede.sdk;

import android.content.Intent;

/**
 * Class to create Intents.
 */
public class IntentBuilder {

    /**
     * Returned as "1" by getSdkVersion when an Intent carries neither the version name nor the
     * integer version extra.
     */
    private static final int DEFAULT_SDK_VERSION = 1;

    private final String applicationId;
    private final String applicationVersion;

    /**
     * @param applicationId The application id, that identifies who is creating the Intent.
     * @param applicationVersion The application version name.
     */
    IntentBuilder(String applicationId, String applicationVersion) {
        this.applicationId = applicationId;
        this.applicationVersion = applicationVersion;
    }


    /**
     * Creates an Intent with the defined action, pre-filled with the application id, the application version
     * and the SDK version name.
     *
     * @param action The action for the Intent.
     * @return The new Intent.
     */
    Intent getIntent(String action) {
        // Every Intent carries the caller's id, version and the SDK version name "4.0.6" as string
        // extras. The static readers below look them up by the same key strings, so the keys must
        // stay identical on both sides.
        return new Intent(action)
                .putExtra("rede.smartrede.sdk.INTENT_EXTRAS_APPLICATION_ID", applicationId)
                .putExtra("rede.smartrede.sdk.INTENT_EXTRAS_APPLICATION_VERSION", applicationVersion)
                .putExtra("rede.smartrede.sdk.INTENT_EXTRAS_SDK_VERSION_NAME", "4.0.6");
    }

    /**
     * Utility method to retrieve the application id that was set in the Intent object.
     * @param intent The Intent to read from.
     * @return The application id informed in the Intent.
     */
    public static String getAppId(Intent intent) {
        return intent.getStringExtra("rede.smartrede.sdk.INTENT_EXTRAS_APPLICATION_ID");
    }

    /**
     * Utility method to retrieve the application version that was set in the Intent object.
     * @param intent The Intent to read from.
     * @return The application version informed in the Intent.
     */
    public static String getAppVersion(Intent intent) {
        return intent.getStringExtra("rede.smartrede.sdk.INTENT_EXTRAS_APPLICATION_VERSION");
    }

    /**
     * Utility method to retrieve the SDK version that was used at the Intent object construction.
     * @param intent The Intent to read from.
     * @return The SDK version name, or the numeric SDK version as a String (1 if not found) when no name is set.
     */
    public static String getSdkVersion(Intent intent) {
        String sdkVersionName = intent.getStringExtra("rede.smartrede.sdk.INTENT_EXTRAS_SDK_VERSION_NAME");
        // A missing or empty version name falls back to the integer extra, e.g. an Intent with
        // neither extra yields "1".
        if (sdkVersionName == null || sdkVersionName.isEmpty()) {
            return String.valueOf(intent.getIntExtra("rede.smartrede.sdk.INTENT_EXTRAS_SDK_VERSION", DEFAULT_SDK_VERSION));
        }
        return sdkVersionName;
    }
}
