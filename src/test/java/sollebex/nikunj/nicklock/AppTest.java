/*
 * Base for Robolectric tests. Its S reads and writes the same preferences as the app, so a test
 * calls setupDone before launch to start past setup, then drives the shown fragment by view IDs.
 * Every click is followed by idle, which runs main-looper tasks due within the next 100 ms, so
 * posted work and short delayed callbacks finish before the next check.
 */
package sollebex.nikunj.nicklock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import calclock.applock.loker.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollebex.nikunj.nicklock.ui.MainActivity;
import sollebex.nikunj.nicklock.util.S;

/** Drives the app as a person would: the launcher activity, its shown screen and its keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final S s = new S(app);
    protected MainActivity main;

    protected MainActivity launch() {
        // setup takes the activity to resumed; idle then lets the pending commit of the first
        // screen run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The settings as setup leaves them: PIN, recovery email, confirmed on the calculator. */
    protected void setupDone(String pin, String email) {
        // Splitting on an empty pattern gives one entry per character, so a four-digit pin fills
        // all four PIN entries.
        s.setTempPin(new ArrayList<>(Arrays.asList(pin.split(""))));
        s.setEmail(email);
        s.setCodeDone();
        s.setFirst(true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected View view(int id) {
        return shown().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Presses the keys of the shown screen: digits, . + - * / =, K for OK and C for AC. */
    protected void type(String keys) {
        type(shown().getView(), keys);
    }

    protected static void type(View screen, String keys) {
        for (char key : keys.toCharArray()) {
            // A key's position in this string indexes KEYS, so both must keep the same order; for
            // example '=' is at 15, tv_eql, and K at 16, tv_ok. A character not listed gives -1
            // and throws ArrayIndexOutOfBoundsException.
            int at = "0123456789.+-*/=KC".indexOf(key);
            screen.findViewById(KEYS[at]).performClick();
            idle();
        }
    }

    private static final int[] KEYS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_point, R.id.tv_add,
            R.id.tv_sub, R.id.tv_mul, R.id.tv_divide, R.id.tv_eql, R.id.tv_ok, R.id.tv_ac};

    protected String display() {
        return ((TextView) view(R.id.tv_main)).getText().toString();
    }

    protected static String snackbar(Activity activity) {
        View text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar is shown.
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
