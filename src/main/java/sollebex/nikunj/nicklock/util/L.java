/*
 * Error logging under one fixed tag, so all its messages can be filtered together.
 */
package sollebex.nikunj.nicklock.util;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class L {
    private static final String TAG = "NickLock";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
