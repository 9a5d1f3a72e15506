/*
 * Drives LockMain as it opens over a locked package. Each test starts LockService, then opens
 * LockMain with com.example.bank under the extra keyed by the app's package name. It types keys
 * onto R.id.main and checks the counters, the screen, the pictures or what is started. Alarm
 * playback is watched through the MediaPlayer shadows gathered in alarms, and leaving the screen
 * goes through the activity controller.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.RingtoneManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import calclock.applock.loker.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.ui.LockMain;

/** LockMain as LockService starts it over a locked app. */
public class LockMainTest extends AppTest {
    private ActivityController<LockMain> controller;
    private LockMain lock;
    /**
     * Every MediaPlayer shadow created during a test, in creation order; the alarm tests count
     * them.
     */
    private final List<ShadowMediaPlayer> alarms = new ArrayList<>();

    @Before
    public void showLockScreen() {
        setupDone("1234", "me@example.org");
        // Robolectric's media player needs media info registered for a data source before it can
        // prepare it. This gives the default alarm sound a 1000 ms length with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> alarms.add(shadow));
        Robolectric.setupService(LockService.class);
        controller = Robolectric.buildActivity(LockMain.class, new Intent(app, LockMain.class)
                .putExtra(app.getPackageName(), "com.example.bank"));
        lock = controller.setup().get();
        idle();
    }

    @Test
    public void rightPinUnlocksAndResetsCounters() {
        s.setNumberError(3);
        type(lock.findViewById(R.id.main), "1234K");
        assertTrue(lock.isFinishing());
        assertEquals(0, s.getNumberError());
        // The ad round: the stand-in's failed load comes back through loadads, which counts on.
        SharedPreferences ads = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(2, ads.getInt("addno", 0));
        assertTrue(ads.getBoolean("admob", false));
        // Leaving after a right PIN starts nothing, unlike leavingWithoutUnlockingGoesHome.
        controller.pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void strayPointsAndOperatorsStillCompute() {
        TextView display = lock.findViewById(R.id.tv_main);
        type(lock.findViewById(R.id.main), "+-5=");
        assertEquals("5", display.getText().toString());
        // The second leading point is dropped, so .5*2 gives 1.0. The first case keeps 5 as typed,
        // without .0.
        type(lock.findViewById(R.id.main), "..5*2=");
        assertEquals("1.0", display.getText().toString());
    }

    @Test
    public void wrongPinCountsAndSoundsTheAlarmPastTheFirstSlips() {
        s.setAlarmState(true);
        // One wrong PIN is counted but creates no player. By the third wrong PIN exactly one
        // player exists, already started.
        type(lock.findViewById(R.id.main), "9K");
        assertEquals("Wrong Password inserted", snackbar(lock));
        assertEquals(1, s.getNumberError());
        assertTrue(alarms.isEmpty());
        type(lock.findViewById(R.id.main), "9K9K");
        assertEquals(1, alarms.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, alarms.get(0).getState());
        // The sounding alarm does not close the lock screen.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void alarmOffStaysSilent() {
        // Five earlier errors put the next wrong PIN well past the count at which the alarm test
        // plays. With the alarm setting not turned on here, still no player appears.
        s.setNumberError(5);
        type(lock.findViewById(R.id.main), "9K");
        assertTrue(alarms.isEmpty());
    }

    @Test
    public void intruderSelfieIsTakenOncePerScreen() {
        s.setIntruders(true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera at index 0 gives the intruder code a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        // Lets work LockMain scheduled within 500 ms run before its surface is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SurfaceView surface = (SurfaceView) ((ViewGroup) lock.findViewById(R.id.picSurfaceView)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The fake holder never reports a surface by itself, so each registered callback is told
        // one was created.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);

        // Two wrong PINs must still leave just one picture in filesDir/CalciLock.
        type(lock.findViewById(R.id.main), "9K8K");
        File[] pictures = new File(app.getFilesDir(), "CalciLock").listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
    }

    @Test
    public void leavingWithoutUnlockingGoesHome() {
        controller.pause().stop();
        assertTrue(lock.isFinishing());
        // Leaving without the right PIN finishes LockMain and starts the home screen in its place.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
