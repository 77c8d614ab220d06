/*
 * Plays audio byte arrays one at a time. Each piece is written to a cache file and handed to a new
 * MediaPlayer, whose completion callback calls next() to release it and start the next queued
 * piece. The public methods and next() synchronize on the one instance, so the queue and the
 * player field change under one lock.
 */
package util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

/** Plays audio one piece after another through MediaPlayer, from files in the cache folder. */
public class AudioPlayer {
    private static AudioPlayer instance;
    private final Context context;
    private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    /**
     * Non-null exactly while a piece is prepared or playing; isPlaying() and enqueue() rely on
     * that.
     */
    private MediaPlayer player;

    private AudioPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new AudioPlayer(context.getApplicationContext());
        return instance;
    }

    /** Plays at once, stopping what plays. */
    public synchronized void play(byte[] audio) {
        stop();
        start(audio);
    }

    /** Plays after the current audio. */
    public synchronized void enqueue(byte[] audio) {
        if (isPlaying()) queue.add(audio);
        else start(audio);
    }

    public synchronized boolean isPlaying() {
        return player != null;
    }

    /** Stops and drops the queue. */
    public synchronized void stop() {
        queue.clear();
        release();
    }

    private void release() {
        // Also runs after a failed start, leaving player null so later calls begin afresh.
        if (player != null) player.release();
        player = null;
    }

    private synchronized void next() {
        release();
        if (!queue.isEmpty()) start(queue.poll());
    }

    private void start(byte[] audio) {
        // Empty audio, which is the fetch failure value, plays nothing and leaves player null.
        if (audio.length == 0) return;
        try {
            // One file serves: a piece starts only once the one before it is released.
            File file = new File(context.getCacheDir(), "speech.wav");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(audio);
            }
            player = new MediaPlayer();
            player.setDataSource(file.getPath());
            player.setOnCompletionListener(mp -> next());
            // prepare() blocks until the file is ready, on the caller's thread.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }
}
