package com.calsadex.Temp_Number.Temp_Number.api.constant;

/**
 * Addresses of the backend. The base URL is scheme://host:port with no path and no trailing slash,
 * read from the system property "api.base.url" and pointing at this machine by default. Privacy
 * and terms are absolute page URLs on the same backend.
 */
public enum APIConstants {

    API_SERVER_BASE_URL(baseUrl()),
    PRIVACY_URL(baseUrl() + "/privacy"),
    TERMS_URL(baseUrl() + "/terms");

    private final String value;

    APIConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    private static String baseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:18765");
    }
}
