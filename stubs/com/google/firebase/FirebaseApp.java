/*
 * Stand-in for Firebase's FirebaseApp (a Google service, not rebuilt here): the app starts it and
 * gets one default instance; nothing is sent anywhere.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
