/*
 * Keeps one shared ExoPlayer that plays one audio URL at a time and passes its events to a single
 * listener on the UI thread through Crisp.runOnUiThread. play either loads a new URL and swaps the
 * listener, or resumes the current URL; stop pauses only the matching URL. While playing, a timer
 * task reports the position every 200 ms, and it is cancelled when playback pauses or ends.
 * release sets player to null, so the next getInstance call builds a fresh instance.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import im.crisp.client.Crisp;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio player, and playback listener proxy
 */
public final class AudioPlayer {

    private static final int POSITION_INTERVAL_MS = 200;
    private static AudioPlayer instance;
    // HOLD a weak reference to allow memory purging
    private WeakReference<PlaybackListener> listenerRef;
    private SimpleExoPlayer player;
    private MediaItem mediaItem;
    private TimerTask positionTask;
    private final Timer timer = new Timer();

    private final Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlaybackListener listener = resolveListener();
            if (listener != null) {
                Crisp.runOnUiThread(() -> listener.onIsPlayingChanged(isPlaying));
                // Each start schedules a new position task with no initial delay, and the task
                // keeps the listener resolved above.
                if (isPlaying) {
                    if (positionTask != null) {
                        positionTask = null;
                    }
                    positionTask = new TimerTask() {
                        @Override
                        public void run() {
                            Crisp.runOnUiThread(() -> listener.onPositionChanged(player.getCurrentPosition()));
                        }
                    };
                    timer.schedule(positionTask, 0, POSITION_INTERVAL_MS);
                } else if (positionTask != null) {
                    // When playback stops, the running position task is cancelled so no more
                    // positions are sent.
                    positionTask.cancel();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(final int state) {
            PlaybackListener listener = resolveListener();
            switch (state) {
                // idle
                case 1:
                    if (listener != null) {
                        Crisp.runOnUiThread(listener::onIdle);
                    }
                    break;
                // buffering
                case 2:
                    if (listener != null) {
                        Crisp.runOnUiThread(listener::onBuffering);
                    }
                    break;
                // ready
                case 3:
                    if (listener != null) {
                        Crisp.runOnUiThread(listener::onReady);
                    }
                    break;
                // ended
                case 4:
                    // On end the task stops, and the pause and seek to the default position leave
                    // the item ready to replay from its start on the next play.
                    if (positionTask != null) {
                        positionTask.cancel();
                    }
                    player.pause();
                    player.seekToDefaultPosition();
                    if (listener != null) {
                        Crisp.runOnUiThread(listener::onEnded);
                    }
                    break;
            }
        }

    };

    private AudioPlayer(Context context) {
        this.player = new SimpleExoPlayer.Builder(context)
                .build();
        player.addListener(playerListener);
    }

    public static AudioPlayer getInstance() {
        // A new instance is built on first use, or after release has set player to null.
        if (instance == null || instance.player == null) {
            instance = new AudioPlayer(Crisp.getContext());
        }
        return instance;
    }

    public static AudioPlayer getInstance(Context context) {
        if (instance == null || instance.player == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    private PlaybackListener resolveListener() {
        return this.listenerRef != null ? this.listenerRef.get() : null;
    }

    public final void play(Uri url, PlaybackListener listener) {
        // For the URL already loaded, only play() is called and the listener is not replaced, so the
        // earlier listener keeps getting events.
        if (MediaItem.fromUri(url).equals(mediaItem)) {
            player.play();
        } else {
            // The player is reset before the new item is set; playWhenReady makes prepare start
            // playback as soon as it can.
            player.stop(true);
            listenerRef = new WeakReference<>(listener);
            mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    public final void stop(Uri url) {
        // Pauses only when the URL is the loaded one; other URLs leave playback untouched.
        if (MediaItem.fromUri(url).equals(mediaItem)) {
            player.pause();
        }
    }

    public final void release() {
        if (positionTask != null) {
            positionTask.cancel();
        }
        // A cancelled timer takes no new tasks; once player is null, getInstance builds a new
        // instance with its own timer.
        timer.cancel();
        player.removeListener(playerListener);
        player.release();
        player = null;
    }

    public interface PlaybackListener {
        void onIdle();

        void onPositionChanged(long currentPosition);

        void onReady();

        void onBuffering();

        void onEnded();

        void onIsPlayingChanged(boolean isPlaying);
    }
}
