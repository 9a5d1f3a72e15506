/*
 * Polls UsageStatsManager on the main thread every 500 ms for apps moved to the foreground since
 * the previous poll, and starts LockMain in a new task over any app in the locked set, passing
 * that package under a key equal to this app's own package name. lastPackagename keeps one app
 * from being locked twice in a row; other classes set it through getinstace and
 * setLastPackagename. A receiver for installed packages adds new ones to the locked set while
 * auto-lock is on.
 */
package sollebex.nikunj.nicklock.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import sollebex.nikunj.nicklock.ui.LockMain;
import sollebex.nikunj.nicklock.util.S;

/**
 * Watches which app comes to the foreground and shows LockMain over a locked one. While auto-lock
 * is on, newly installed apps are locked.
 */
public class LockService extends Service {
    private static final long POLL_MILLIS = 500;
    /**
     * Set in onCreate and cleared in onDestroy, so getinstace returns null whenever the service is
     * not running.
     */
    private static LockService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private S s;
    private UsageStatsManager usageStatsManager;
    /**
     * The last app seen in the foreground, or the app whose lock screen was just shown: it is not
     * locked again until another app has come in between.
     */
    private String lastPackagename = "";
    /**
     * Start of the next query window; each poll moves it to now, so every window begins where the
     * previous one ended.
     */
    private long lastCheck;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // Rescheduling after the check keeps polls at least 500 ms apart, and they never
            // overlap.
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    private final BroadcastReceiver packageAdded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_REPLACING is set when an installed app is updated, which is not treated as a
            // new install.
            if (s.getAutoLock() && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                s.addLockedApp(intent.getData().getSchemeSpecificPart());
            }
        }
    };

    public static LockService getinstace() {
        return instance;
    }

    public void setLastPackagename(String packagename) {
        lastPackagename = packagename;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        s = new S(this);
        usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        lastCheck = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageAdded, filter);
        handler.post(poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private void checkForeground() {
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(lastCheck, now);
        lastCheck = now;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                onForeground(event.getPackageName());
            }
        }
    }

    private void onForeground(String packagename) {
        // The app's own screens, LockMain among them, never trigger a lock and leave
        // lastPackagename as it was. For example, with A locked and lastPackagename empty, A in
        // front starts LockMain; if setLastPackagename(A) is then called, A coming back is let
        // through, and A is locked again only after another app such as B has come to the front.
        if (packagename.equals(getPackageName())) return;
        if (s.getLockedApps().contains(packagename) && !packagename.equals(lastPackagename)) {
            Intent lock = new Intent(this, LockMain.class);
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lock.putExtra(getPackageName(), packagename);
            startActivity(lock);
        } else {
            lastPackagename = packagename;
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        unregisterReceiver(packageAdded);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
