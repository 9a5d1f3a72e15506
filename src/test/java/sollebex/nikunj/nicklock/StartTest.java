/*
 * Resolves the app's launcher activity from the manifest, starts it with the launcher intent and
 * checks that PIN setup comes first. print() walks the first screen's view tree depth first, and
 * its text goes to stdout.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import sollebex.nikunj.nicklock.fragment.C_Setup_1;
import sollebex.nikunj.nicklock.ui.MainActivity;

/** Starts the app from the manifest's launcher intent and prints what its first screen shows. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensOnPinSetup() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity may answer the launcher intent.
        assertEquals(1, found.size());
        Class<?> start = Class.forName(found.get(0).activityInfo.name);
        // asSubclass throws ClassCastException if the launcher activity is not a MainActivity,
        // failing the test there.
        main = (MainActivity) Robolectric.buildActivity(start.asSubclass(MainActivity.class),
                launcher.setClassName(app, start.getName())).setup().get();
        idle();

        StringBuilder screen = new StringBuilder();
        print(shown().getView(), screen);
        System.out.println("First screen: " + shown().getClass().getSimpleName() + "\n" + screen.toString().trim());
        assertTrue(shown() instanceof C_Setup_1);
        assertEquals("Choose 4 digit Password", ((TextView) view(calclock.applock.loker.R.id.tv_main)).getHint());
    }

    private static void print(View view, StringBuilder out) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView, Button or EditText with text prints it as, say, [7] and a space. An
            // empty one prints its hint in parentheses and a newline, or (null) when it has no
            // hint.
            out.append(text.getText().length() > 0 ? "[" + text.getText() + "] " : "(" + text.getHint() + ")\n");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print in order, and each LinearLayout ends its output with a newline. Views
            // that are neither TextView nor ViewGroup print nothing.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out);
            if (view instanceof android.widget.LinearLayout) out.append("\n");
        }
    }
}
