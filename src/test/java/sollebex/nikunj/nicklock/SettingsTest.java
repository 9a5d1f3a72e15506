/*
 * Every test starts on FinalizeSetup, reached by typing PIN 1234 on the calculator, and walks the
 * screens from there. These are the alarm and usage-access controls, changing the PIN, the
 * advanced and intruder screens, and the forgot-PIN email check. Switches are flipped through
 * toggle(), and settings are read back through s. Pictures for the intruder list are written into
 * filesDir/CalciLock with set sizes and times, so their order and shape can be checked.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import calclock.applock.loker.R;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sollebex.nikunj.nicklock.fragment.AdvanceFragment;
import sollebex.nikunj.nicklock.fragment.C_LockerFragment;
import sollebex.nikunj.nicklock.fragment.ChangePasswordFragment;
import sollebex.nikunj.nicklock.fragment.ChangePasswordFragment1;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;
import sollebex.nikunj.nicklock.fragment.ForgotFragment;
import sollebex.nikunj.nicklock.fragment.IntruderFragment;
import sollebex.nikunj.nicklock.service.LockService;

/** The screens behind the right PIN, and the forgotten-PIN path, reached from the calculator. */
public class SettingsTest extends AppTest {

    @Before
    public void unlock() {
        setupDone("1234", "me@example.org");
        launch();
        type("1234K");
        assertTrue(shown() instanceof FinalizeSetup);
    }

    private void toggle(int id) {
        ((Switch) view(id)).toggle();
        idle();
    }

    @Test
    public void finalizeStartsTheServiceAndStoresTheAlarm() {
        // FinalizeSetup has already asked for LockService by the time the @Before method ends.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), service.getComponent().getClassName());
        toggle(R.id.switch_alarm);
        assertTrue(s.getAlarmState());
        toggle(R.id.switch_alarm);
        assertFalse(s.getAlarmState());
        // Usage access can only be granted in system settings, which this button opens.
        click(R.id.btn_usage_access);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void changePassword() {
        click(R.id.btn_change_password);
        assertTrue(shown() instanceof ChangePasswordFragment);
        // The first screen checks the current PIN; a wrong one keeps it open with a snackbar.
        type("1111K");
        assertEquals("Incorrect Password", snackbar(main));
        assertTrue(shown() instanceof ChangePasswordFragment);
        type("1234K");
        assertTrue(shown() instanceof ChangePasswordFragment1);

        type("123K");
        assertEquals("Must enter 4 Digits", ShadowToast.getTextOfLatestToast());
        // C clears first; a mismatched repeat leaves the stored digits at 1, 2, 3, 4.
        type("C5678K5679K");
        assertEquals("both Password not same", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1", "2", "3", "4"), s.getTempPin());
        type("5678K5678K");
        assertEquals(Arrays.asList("5", "6", "7", "8"), s.getTempPin());
        // The return to the calculator comes after a delay, so 500 ms of looper time is run; the
        // back stack is emptied on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown() instanceof C_LockerFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void advancedStoresAutoLockAndOpensIntruders() {
        click(R.id.btn_advance);
        assertTrue(shown() instanceof AdvanceFragment);
        assertNotNull(((ImageView) view(R.id.iv_selfie)).getDrawable());
        toggle(R.id.switch_newapp);
        assertTrue(s.getAutoLock());
        toggle(R.id.switch_newapp);
        assertFalse(s.getAutoLock());
        click(R.id.lay_intruder_selfie);
        assertTrue(shown() instanceof IntruderFragment);
    }

    /**
     * Writes a blank bitmap of the given size as PNG bytes under the given name and sets its
     * modification time.
     */
    private static void picture(File file, int width, int height, long time) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
    }

    @Test
    public void intrudersAreListedNewestFirstAndShownLarge() throws Exception {
        File folder = new File(app.getFilesDir(), "CalciLock");
        folder.mkdirs();
        picture(new File(folder, "b.jpg"), 8, 16, 1_000_000L);
        // a.jpg is newer (2,000,000 ms against 1,000,000 ms) and 16x8, so position 0 must show the
        // wide picture.
        picture(new File(folder, "a.jpg"), 16, 8, 2_000_000L);
        click(R.id.btn_advance);
        click(R.id.lay_intruder_selfie);
        toggle(R.id.switch_intruder);
        assertTrue(s.getIntruders());

        RecyclerView list = (RecyclerView) view(R.id.rv_intruder);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the first row opens a dialog that shows that picture large.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ImageView is the first child of the AppCompat dialog's custom-view frame.
        ImageView large = (ImageView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        // Glide decodes off the main thread. This waits up to 100 × 20 ms = 2 s, idling each time
        // so the result can reach the view.
        for (int i = 0; i < 100 && large.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // The newest picture is the wide one.
        Bitmap shown = ((GlideBitmapDrawable) large.getDrawable()).getBitmap();
        // 16/8 = 2, whereas the tall 8x16 picture would give 8/16 = 0 in integer division.
        assertEquals(2, shown.getWidth() / shown.getHeight());
    }

    @Test
    public void forgotPasswordWithTheRightEmailSetsANewPin() {
        // Popping FinalizeSetup returns to the calculator, where the more button reveals the
        // forgot-password entry.
        main.getSupportFragmentManager().popBackStack();
        idle();
        click(R.id.more);
        assertEquals(View.VISIBLE, view(R.id.forgetpassword).getVisibility());
        click(R.id.forgetpassword);
        assertTrue(shown() instanceof ForgotFragment);

        ((EditText) view(R.id.et_email)).setText("someone@example.org");
        // An address other than the stored one is refused with a toast.
        click(R.id.btn_email);
        assertEquals("Email does not match", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof ForgotFragment);

        ((EditText) view(R.id.et_email)).setText("me@example.org");
        click(R.id.btn_email);
        assertTrue(shown() instanceof ChangePasswordFragment1);
        // The new PIN twice; after the delayed return, typing 4321 on the calculator must open
        // FinalizeSetup.
        type("4321K4321K");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown() instanceof C_LockerFragment);
        type("4321K");
        assertTrue(shown() instanceof FinalizeSetup);
    }
}
