/*
 * Static helper that sends the user to the launcher; FLAG_ACTIVITY_NEW_TASK lets it be called from
 * a service or any other non-activity context.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;
import android.content.Intent;

public class AppUtils {
    /**
     * Brings the home screen to the front.
     */
    public static void goHome(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }
}
