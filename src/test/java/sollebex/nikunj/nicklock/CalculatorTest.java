/*
 * Each test stores PIN 1234 with setupDone, launches the app and expects the calculator first. It
 * then drives the calculator with key strings, reads the screen through display() and reads
 * counters through s.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sollebex.nikunj.nicklock.fragment.C_LockerFragment;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;

/** The calculator that the app opens on once set up: it computes, and OK checks the PIN. */
public class CalculatorTest extends AppTest {

    @Before
    public void start() {
        setupDone("1234", "me@example.org");
        launch();
        assertTrue(shown() instanceof C_LockerFragment);
    }

    @Test
    public void computes() {
        type("7+2=");
        assertEquals("9.0", display());
        // Pressing minus applies the pending 3+4, so 7.0 shows, and 1= then gives 7-1 = 6.0.
        type("3+4-");
        assertEquals("7.0", display());
        type("1=");
        assertEquals("6.0", display());
        // Evaluated left to right: 6/4 = 1.5, then 1.5*2 = 3.0.
        type("6/4*2=");
        assertEquals("3.0", display());
        type("8C");
        assertEquals("", display());
    }

    @Test
    public void resultChainsIntoNextOperator() {
        type("2*3=+1=");
        assertEquals("7.0", display());
    }

    @Test
    public void strayPointsAndOperatorsStillCompute() {
        // Both expected texts lack the .0 that computed results show. Leading operators and the
        // leading point drop out, and in 1.2.3 only the first point counts, giving 1.23.
        type("-*5=");
        assertEquals("5", display());
        type(".+1.2.3=");
        assertEquals("1.23", display());
    }

    @Test
    public void wrongPinsAreCountedAndTheFifthSetsTheBunchLevel() {
        type("9999K");
        assertEquals("Wrong Password inserted", snackbar(main));
        assertEquals("", display());
        assertEquals(1, s.getNumberError());
        // Wrong PINs two to four leave bunch_error at 0, the fifth sets it to 1, and the right PIN
        // still opens FinalizeSetup.
        type("1K2K3K");
        assertEquals(0, app.getSharedPreferences("settings", 0).getInt("bunch_error", 0));
        type("4K");
        assertEquals(5, s.getNumberError());
        assertEquals(1, app.getSharedPreferences("settings", 0).getInt("bunch_error", 0));
        type("1234K");
        assertTrue(shown() instanceof FinalizeSetup);
    }
}
