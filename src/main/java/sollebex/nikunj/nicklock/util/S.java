/*
 * Keeps every setting as a key in the private settings preferences file. Each setter writes with
 * apply, which updates the in-memory values at once and the disk later, so a read right after a
 * write sees the new value. Instances hold only the file handle and no values of their own, so any
 * number of them, built from any context, share the same settings.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import calclock.applock.loker.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class S {
    private static final int PIN_LENGTH = 4;

    private final Context context;
    private final SharedPreferences preferences;

    public S(Context context) {
        // Keeping the application context means an S held for a long time does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The PIN as its four entries in order, one character each.
     */
    public ArrayList<String> getTempPin() {
        ArrayList<String> pin = new ArrayList<>();
        // Missing entries read as empty strings, so before setup the PIN is four empty entries.
        for (int i = 0; i < PIN_LENGTH; i++) pin.add(preferences.getString("pin" + i, ""));
        return pin;
    }

    public void setTempPin(ArrayList<String> pin) {
        SharedPreferences.Editor editor = preferences.edit();
        // pin must hold at least four entries or get throws, and entries past the fourth are
        // ignored. For example setupDone splits 1234 into four one-character entries, stored under
        // pin0 to pin3.
        for (int i = 0; i < PIN_LENGTH; i++) editor.putString("pin" + i, pin.get(i));
        editor.apply();
    }

    public int getNumberError() {
        return preferences.getInt("number_error", 0);
    }

    public void setNumberError(int number) {
        preferences.edit().putInt("number_error", number).apply();
    }

    public void setNumberErrorplus() {
        // Counts from 0 when nothing is stored, so the first wrong entry gives 1.
        setNumberError(getNumberError() + 1);
    }

    public void setErrorTime() {
        preferences.edit().putLong("error_time", System.currentTimeMillis()).apply();
    }

    public void setErrorTimeZero() {
        preferences.edit().putLong("error_time", 0).apply();
    }

    public void setBunchError(int level) {
        preferences.edit().putInt("bunch_error", level).apply();
    }

    public boolean getFirst() {
        return preferences.getBoolean("first", false);
    }

    public void setFirst(boolean first) {
        preferences.edit().putBoolean("first", first).apply();
    }

    /**
     * Setup is done once the PIN has been confirmed on the calculator.
     */
    public boolean getCodeDone() {
        return preferences.getBoolean("code_done", false);
    }

    public void setCodeDone() {
        preferences.edit().putBoolean("code_done", true).apply();
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public void setEmail(String email) {
        preferences.edit().putString("email", email).apply();
    }

    public boolean getAlarmState() {
        return preferences.getBoolean("alarm", false);
    }

    public void setAlarmState(boolean alarm) {
        preferences.edit().putBoolean("alarm", alarm).apply();
    }

    public boolean getIntruders() {
        return preferences.getBoolean("intruders", false);
    }

    public void setIntruders(boolean intruders) {
        preferences.edit().putBoolean("intruders", intruders).apply();
    }

    public boolean getAutoLock() {
        return preferences.getBoolean("auto_lock", false);
    }

    public void setAutoLock(boolean autoLock) {
        preferences.edit().putBoolean("auto_lock", autoLock).apply();
    }

    public Set<String> getLockedApps() {
        // A copy is returned, because the set from getStringSet must not be edited in place and
        // putStringSet persists a changed set only when it is a new object.
        return new HashSet<>(preferences.getStringSet("locked_apps", new HashSet<String>()));
    }

    public void addLockedApp(String packageName) {
        Set<String> locked = getLockedApps();
        // Adding a package already in the set leaves it unchanged, so duplicates do no harm.
        locked.add(packageName);
        preferences.edit().putStringSet("locked_apps", locked).apply();
    }

    /**
     * The theme colour as "#RRGGBB", colorPrimary by default.
     */
    public String getthemecolor() {
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        // Masking drops the alpha byte so the format gives exactly six hex digits; for example
        // 0xFF3F51B5 becomes #3F51B5.
        return preferences.getString("theme_color", String.format("#%06X", 0xFFFFFF & primary));
    }
}
