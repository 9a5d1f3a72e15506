/*
 * Runs the first-start setup through MainActivity without setupDone. The steps are choosing and
 * confirming a PIN by key strings, entering a recovery email, then entering the PIN on the
 * calculator. Stored values are read back through s.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import calclock.applock.loker.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sollebex.nikunj.nicklock.fragment.C_LockerFragment;
import sollebex.nikunj.nicklock.fragment.C_Setup_1;
import sollebex.nikunj.nicklock.fragment.EmailSetupFragment;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;

/** The setup path from the first start: PIN twice, recovery email, the PIN on the calculator. */
public class SetupTest extends AppTest {

    /**
     * Types the address into the field and presses the email button.
     */
    private void enterEmail(String email) {
        ((EditText) view(R.id.et_email)).setText(email);
        click(R.id.btn_email);
    }

    @Test
    public void firstStartSetsPinEmailAndConfirmsOnCalculator() {
        launch();
        type("1234K");
        // After the first 1234 the same field asks for confirmation.
        assertEquals("Confirm your Password", ((EditText) view(R.id.tv_main)).getHint());
        type("1234K");
        assertEquals(Arrays.asList("1", "2", "3", "4"), s.getTempPin());
        assertTrue(shown() instanceof EmailSetupFragment);

        enterEmail("me@example.org");
        assertEquals("me@example.org", s.getEmail());
        assertTrue(shown() instanceof C_LockerFragment);
        // clickme shows on this first visit and is gone after the next launch.
        assertEquals(View.VISIBLE, view(R.id.clickme).getVisibility());

        // Nonzero counters are preset so the right PIN must reset both. bunch_error is read from
        // the settings file with default -1, so a missing key fails too.
        s.setNumberError(3);
        s.setBunchError(1);
        type("1234K");
        assertTrue(shown() instanceof FinalizeSetup);
        assertEquals(0, s.getNumberError());
        assertEquals(0, app.getSharedPreferences("settings", 0).getInt("bunch_error", -1));
        assertTrue(s.getCodeDone() && s.getFirst());

        launch();
        assertTrue(shown() instanceof C_LockerFragment);
        assertEquals(View.GONE, view(R.id.clickme).getVisibility());
    }

    @Test
    public void pinSetupRefusesShortAndMismatchedPins() {
        launch();
        // A three-digit PIN is refused and stays on the display.
        type("123K");
        assertEquals("Enter 4 digits", ShadowToast.getTextOfLatestToast());
        assertEquals("123", display());

        // C clears. A mismatched confirmation goes back to the first prompt and blanks all four
        // stored digits.
        type("C1234K5678K");
        assertEquals("Both Passwords are not same", ShadowToast.getTextOfLatestToast());
        assertEquals("Choose 4 digit Password", ((EditText) view(R.id.tv_main)).getHint());
        assertTrue(shown() instanceof C_Setup_1);
        assertEquals(Arrays.asList("", "", "", ""), s.getTempPin());

        type("5678K5678K");
        assertTrue(shown() instanceof EmailSetupFragment);
        assertEquals(Arrays.asList("5", "6", "7", "8"), s.getTempPin());
    }

    @Test
    public void emptyEmailIsRefused() {
        launch();
        type("1234K1234K");
        // An address of spaces is refused like an empty one, and setup stays unfinished.
        enterEmail("  ");
        assertEquals("Enter your email", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof EmailSetupFragment);
        assertFalse(s.getCodeDone());
    }
}
