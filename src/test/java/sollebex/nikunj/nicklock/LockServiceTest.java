/*
 * Runs LockService under Robolectric, feeds it usage-stats foreground events and reads any
 * activity it starts in reply. foreground() posts one event and lets the service's scheduled
 * checks run. install() broadcasts a package install to test the auto-lock rule. Locked packages
 * and the auto-lock switch are set through s.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowUsageStatsManager;

import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.ui.LockMain;

/** LockService shows LockMain over a locked app that comes to the foreground. */
public class LockServiceTest extends AppTest {
    private ShadowApplication shadowApp;
    private LockService service;

    @Before
    public void startService() {
        shadowApp = shadowOf(app);
        service = Robolectric.setupService(LockService.class);
        idle();
    }

    /**
     * Returns the activity started in reply to this event, or null. getNextStartedActivity takes
     * it off Robolectric's queue, so each call sees only what was started since the last one.
     */
    private Intent foreground(String packagename) throws InterruptedException {
        ShadowUsageStatsManager usage = shadowOf(service.getSystemService(UsageStatsManager.class));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packagename)
                .setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        // Usage events carry the wall clock: the next poll must come a moment later.
        Thread.sleep(2);
        // Lets the service's checks that fall due within 500 ms of main-looper time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowApp.getNextStartedActivity();
    }

    @Test
    public void lockedAppInFrontShowsTheLockScreenOncePerVisit() throws Exception {
        s.addLockedApp("com.example.bank");
        Intent lock = foreground("com.example.bank");
        assertEquals(LockMain.class.getName(), lock.getComponent().getClassName());
        // Starting an activity from a service rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.example.bank", lock.getStringExtra(app.getPackageName()));

        // LockMain records the package it locks; coming back to it right after unlocking is free.
        Robolectric.buildActivity(LockMain.class, lock).create();
        // Neither the app's own package nor the just-unlocked bank brings the lock back.
        assertNull(foreground(app.getPackageName()));
        assertNull(foreground("com.example.bank"));

        assertNull(foreground("com.example.launcher")); // an app that is not locked
        // Once another package has been in front, the bank is locked again.
        assertEquals("com.example.bank", foreground("com.example.bank").getStringExtra(app.getPackageName()));
    }

    private void install(String packagename, boolean replacing) {
        // The package rides as package:<name> data, and EXTRA_REPLACING marks an update of an
        // installed app.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packagename))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        idle();
    }

    @Test
    public void autoLockLocksNewInstallsOnly() {
        // Installed before auto-lock was turned on, so it must stay unlocked.
        install("com.example.before", false);
        s.setAutoLock(true);
        // An update is skipped even with auto-lock on.
        install("com.example.updated", true);
        install("com.example.fresh", false);
        assertTrue(s.getLockedApps().contains("com.example.fresh"));
        assertFalse(s.getLockedApps().contains("com.example.before"));
        assertFalse(s.getLockedApps().contains("com.example.updated"));
    }
}
