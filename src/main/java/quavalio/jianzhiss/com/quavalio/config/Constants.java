/*
 * Holds the shared base URL, read once when the class is first loaded.
 */
package quavalio.jianzhiss.com.quavalio.config;

/**
 * Base URL of the ItailorVolley calls: the API base of WebUrlBuilder (so the system property
 * quavalio.api, when set, points it at another server). It ends with "/".
 */
public class Constants {

    public static String QUAVALIO_DOMAIN = WebUrlBuilder.getApiUrl();
}
