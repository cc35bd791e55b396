/*
 * Drives one video ad screen from start to close. onCreate sets a SurfaceView as the content and
 * starts preparing a MediaPlayer without blocking. onPrepared starts playback and two
 * java.util.Timer tasks, which run on the timers' own threads. The static accessors take the
 * activity as an argument and expose the player, sampled positions, quartile count, timers and
 * event reporting to QuartileTask and HangDetectTask. onDestroy cancels both timers and releases
 * the player. The intent extras carry the video URL and the tracking URL lists that processEvent
 * and processErrorEvent request.
 */
package com.sadads.vast.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Timer;

import xyz.welrolor.HangDetectTask;
import xyz.welrolor.Logger;
import xyz.welrolor.QuartileTask;
import xyz.welrolor.TrackingEvent;
import xyz.welrolor.UrlLoader;

/**
 * Plays a VAST ad's video and reports its progress: QuartileTask sends the tracking event of each
 * quartile reached, HangDetectTask sends the error event and closes the screen when playback
 * stops moving. Playback that completes stops hang detection.
 */
public class VASTActivity extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    /** The video's URL (a String). */
    public static final String EXTRA_VIDEO_URL = "com.sadads.vast.VIDEO_URL";
    /** Followed by a TrackingEvent's name: the tracking URLs of that event (a String ArrayList). */
    public static final String EXTRA_TRACKING_URLS_PREFIX = "com.sadads.vast.TRACKING_URLS.";
    /** The URLs requested when playback fails (a String ArrayList). */
    public static final String EXTRA_ERROR_URLS = "com.sadads.vast.ERROR_URLS";

    private static final String TAG = "VASTActivity";
    /**
     * How often QuartileTask runs; its first run is immediate, because it is scheduled with zero
     * delay right after playback starts.
     */
    private static final long QUARTILE_PERIOD_MS = 250;
    /** With HangDetectTask's window of 19 samples, a hang is noticed after about 4.75 s. */
    private static final long VIDEO_PROGRESS_PERIOD_MS = 250;

    /**
     * volatile, so the null that onDestroy writes on the UI thread is seen by timer threads
     * reading the player through getMediaPlayer.
     */
    private volatile MediaPlayer mediaPlayer;
    private final Deque<Integer> positionHistory = new ArrayDeque<Integer>();
    private int quartile;
    private boolean playbackError;
    private Timer quartileTimer;
    private Timer videoProgressTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);

        // Created in the same onCreate call that set the SurfaceView, so the field is already set
        // by the time surfaceCreated later runs on the UI thread.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra(EXTRA_VIDEO_URL));
            // prepareAsync returns at once, and onPrepared starts playback when the stream is
            // ready, so onCreate never waits on the network.
            mediaPlayer.prepareAsync();
        }
        catch ( IOException e ) {
            // When the source cannot be set, the error URLs are requested and the screen closes;
            // no timer was started, so the stops in onDestroy find null timers and do nothing.
            Logger.error(TAG, "cannot load video", e);
            setPlaybackError(this, true);
            processErrorEvent(this);
            finishVast(this);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts before either timer, so the first zero-delay ticks already see a running
        // player.
        mp.start();
        quartileTimer = new Timer();
        // The duration is read once here and handed to QuartileTask; it is not re-read later.
        quartileTimer.schedule(new QuartileTask(this, mp.getDuration()), 0, QUARTILE_PERIOD_MS);
        videoProgressTimer = new Timer();
        videoProgressTimer.schedule(new HangDetectTask(this), 0, VIDEO_PROGRESS_PERIOD_MS);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the progress timer stops on completion; the quartile timer keeps running until
        // onDestroy cancels it.
        stopVideoProgressTimer(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The field is null after onDestroy, so a late surface callback must not touch the
        // released player.
        if ( mediaPlayer != null )
            mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if ( mediaPlayer != null )
            mediaPlayer.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        stopQuartileTimer(this);
        stopVideoProgressTimer(this);
        // The field is copied and nulled before release, because Timer.cancel does not stop a task
        // that is already running, and such a task reading getMediaPlayer then gets null rather
        // than a released player.
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        if ( mp != null )
            mp.release();
        super.onDestroy();
    }

    public static MediaPlayer getMediaPlayer(VASTActivity activity) {
        return activity.mediaPlayer;
    }

    /** Playback positions sampled by HangDetectTask, oldest first. */
    public static Deque<Integer> getPositionHistory(VASTActivity activity) {
        return activity.positionHistory;
    }

    public static String getTag() {
        return TAG;
    }

    /** The number of quartile events sent so far (0 to 4). */
    public static int getQuartile(VASTActivity activity) {
        return activity.quartile;
    }

    public static void incrementQuartile(VASTActivity activity) {
        activity.quartile++;
    }

    public static void processEvent(VASTActivity activity, TrackingEvent event) {
        Logger.info(TAG, "tracking event: " + event);
        // The extra key is the prefix followed by the enum constant's name, so each event has its
        // own list; an event with no list in the intent gives null, and nothing is requested.
        download(activity.getIntent().getStringArrayListExtra(EXTRA_TRACKING_URLS_PREFIX + event.name()));
    }

    public static void processErrorEvent(VASTActivity activity) {
        Logger.info(TAG, "error event");
        download(activity.getIntent().getStringArrayListExtra(EXTRA_ERROR_URLS));
    }

    private static void download(List<String> urls) {
        // A missing extra arrives as null, and then no request is made.
        if ( urls == null )
            return;
        for ( String url : urls )
            UrlLoader.download(url);
    }

    public static void setPlaybackError(VASTActivity activity, boolean playbackError) {
        activity.playbackError = playbackError;
    }

    public static void stopQuartileTimer(VASTActivity activity) {
        // Null until onPrepared runs, for example when loading failed in onCreate.
        if ( activity.quartileTimer != null )
            activity.quartileTimer.cancel();
    }

    public static void stopVideoProgressTimer(VASTActivity activity) {
        if ( activity.videoProgressTimer != null )
            activity.videoProgressTimer.cancel();
    }

    /** This screen opens no click-through page, so there is nothing to close. */
    public static void closeClickThrough(VASTActivity activity) {
    }

    public static void finishVast(final VASTActivity activity) {
        // finish is posted to the UI thread, because callers such as the timer tasks run on other
        // threads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
