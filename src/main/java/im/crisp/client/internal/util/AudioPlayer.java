package im.crisp.client.internal.util;

import android.content.Context;
import android.net.Uri;

import e8.d1_2;
import e8.n1_2;
import e8.q0_2;

import im.crisp.client.Crisp;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio player, and playback listener proxy
 */
public final class AudioPlayer {

    /**
     * Position updates are sent every 200 ms while playback is running.
     */
    private static final int POSITION_INTERVAL_MS = 200;
    /**
     * One shared player per process; getInstance replaces it once release() has nulled its player.
     */
    private static AudioPlayer instance;
    // HOLD a weak reference to allow memory purging
    private WeakReference<PlaybackListener> listenerRef;
    private n1_2 player;
    private q0_2 mediaItem;
    private TimerTask positionTask;
    private final Timer timer = new Timer();

    /**
     * Forwards player events to the registered PlaybackListener, always posting them to the UI
     * thread.
     */
    private final d1_2.a_2 playerListener = new d1_2.a_2() {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // If the listener has been collected, the event is dropped and no position timer is
            // started either.
            PlaybackListener listener = resolveListener();
            if (listener != null) {
                Crisp.runOnUiThread(() -> listener.onIsPlayingChanged(isPlaying));
                if (isPlaying) {
                    if (positionTask != null) {
                        positionTask = null;
                    }
                    positionTask = new TimerTask() {
                        @Override
                        public void run() {
                            Crisp.runOnUiThread(() -> listener.onPositionChanged(player.l()));
                        }
                    };
                    // The first tick runs at once and then every 200 ms on the Timer's thread, so
                    // each update is posted to the UI thread.
                    timer.schedule(positionTask, 0, POSITION_INTERVAL_MS);
                } else if (positionTask != null) {
                    positionTask.cancel();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(final int state) {
            PlaybackListener listener = resolveListener();
            // Only states 1 to 4 are handled; any other value is ignored.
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
                    // The position timer stops before the end calls run, so no position update
                    // follows onEnded.
                    if (positionTask != null) {
                        positionTask.cancel();
                    }
                    player.m();
                    player.o();
                    if (listener != null) {
                        Crisp.runOnUiThread(listener::onEnded);
                    }
                    break;
            }
        }

    };

    private AudioPlayer(Context context) {
        this.player = new n1_2.b_2(context)
                .w();
        player.U(playerListener);
    }

    public static AudioPlayer getInstance() {
        // A released instance has a null player, so it is rebuilt here instead of being returned.
        if (instance == null || instance.player == null) {
            instance = new AudioPlayer(Crisp.getContext());
        }
        return instance;
    }

    /**
     * The context is used only when a new instance is built; otherwise it is ignored.
     */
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
        // For the URL already loaded, only n() is called and the listener is not replaced, so the
        // earlier listener keeps getting events.
        if (q0_2.b(url).equals(mediaItem)) {
            player.n();
        } else {
            player.l0(true);
            // Held weakly, so callers must keep their own reference or callbacks stop once the
            // listener is collected.
            listenerRef = new WeakReference<>(listener);
            mediaItem = q0_2.b(url);
            player.q(mediaItem);
            player.h(true);
            player.e0();
        }
    }

    public final void stop(Uri url) {
        // URLs other than the current item are ignored.
        if (q0_2.b(url).equals(mediaItem)) {
            player.m();
        }
    }

    public final void release() {
        if (positionTask != null) {
            positionTask.cancel();
        }
        player.g0(playerListener);
        player.f0();
        // After this, this object cannot play again; the next getInstance call builds a fresh
        // player.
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
