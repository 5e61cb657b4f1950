// Stand-in for the User Messaging Platform's com.google.android.ump.ConsentRequestParameters (not
// served by any registry): empty parameters made by its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
