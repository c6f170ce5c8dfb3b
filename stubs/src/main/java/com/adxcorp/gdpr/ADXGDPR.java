// Stand-in for the ADX consent library (com.adxcorp.gdpr, not served): the consent form is not part of
// this build, so no answer has been given and the state stays unknown.
package com.adxcorp.gdpr;

import android.content.Context;

public class ADXGDPR {
    public enum ADXConsentState { ADXConsentStateUnknown, ADXConsentStateNotRequired, ADXConsentStateDenied, ADXConsentStateConfirm }

    /** The ordinal of the user's consent state. */
    public static int getResultGDPR(Context context) {
        return ADXConsentState.ADXConsentStateUnknown.ordinal();
    }
}
