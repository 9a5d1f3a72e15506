/*
 * Static helpers: a guard for fragment callbacks that run late, and a text colour setter that
 * takes a resolved colour int, not a resource ID.
 */
package sollebex.nikunj.nicklock.util;

import android.support.v4.app.Fragment;
import android.widget.TextView;

public class General {
    /**
     * True while the fragment is added, not being removed and still has its activity, so its views
     * may be touched from a delayed callback.
     */
    public static boolean isSafeFragment(Fragment fragment) {
        return fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null;
    }

    public static void changetextcolor(TextView textView, int color) {
        textView.setTextColor(color);
    }
}
