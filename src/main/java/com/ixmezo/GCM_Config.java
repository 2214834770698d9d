/*
 * Static constants for push registration: an app type tag, a server base URL with its registration
 * script path, and a GCM sender ID.
 */
package com.ixmezo;

public class GCM_Config {
    public static final String APP_TYPE = "NAKCollection";
    public static final String BASE_URL = "http://uploads.example/GCM_Server/";
    public static final String REGISTRATION_URL = "registerGCM.php";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
}
