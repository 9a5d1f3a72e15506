/*
 * A plain class, not an Android Service: each playSound call builds its own MediaPlayer on the
 * default alarm sound and plays it once.
 */
package sollebex.nikunj.nicklock.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import sollebex.nikunj.nicklock.util.L;

/**
 * Plays the device's default alarm sound once, as a warning on a wrong PIN.
 */
public class PlayWarringSoundService {
    private final Context context;

    public PlayWarringSoundService(Context context) {
        this.context = context;
    }

    public void playSound() {
        MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // MediaPlayer.create returns null when the sound cannot be prepared; the call then only
        // logs.
        if (player == null) {
            L.e("no alarm sound");
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees each player; calls that overlap play over each
                // other.
                mp.release();
            }
        });
        player.start();
    }
}
