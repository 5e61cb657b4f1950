// Stand-in for the User Messaging Platform's com.google.android.ump.ConsentForm (not served by any
// registry): only its dismissal listener; no form is ever shown here.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
