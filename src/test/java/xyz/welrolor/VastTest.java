package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;

import com.sadads.vast.activity.VASTActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VastTest {
    private static final int DURATION = 4000;
    private static final int PREPARATION_DELAY = 500;

    /**
     * Copy-on-write, because the server's handler thread adds paths while the test thread reads
     * and compares them.
     */
    private final List<String> paths = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private ActivityController<VASTActivity> controller;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                paths.add(exchange.getRequestURI().getPath());
                // 204 with a length of -1 sends no body, so each request is answered at once.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // This is null when the test never called startVideo; otherwise the activity is paused,
        // stopped and destroyed before the server goes away.
        if ( controller != null )
            controller.pause().stop().destroy();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private VASTActivity startVideo() {
        String video = url("/video.mp4");
        // The medium is registered under the same URL the activity is given, since
        // ShadowMediaPlayer looks media up by data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(DURATION, PREPARATION_DELAY));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VASTActivity.class);
        intent.putExtra(VASTActivity.EXTRA_VIDEO_URL, video);
        // Each event gets one URL whose path is "/" plus its name, so paths shows which events
        // were sent and in what order.
        for ( TrackingEvent event : TrackingEvent.values() )
            intent.putStringArrayListExtra(VASTActivity.EXTRA_TRACKING_URLS_PREFIX + event.name(),
                    new ArrayList<String>(Arrays.asList(url("/" + event.name()))));
        intent.putStringArrayListExtra(VASTActivity.EXTRA_ERROR_URLS, new ArrayList<String>(Arrays.asList(url("/error"))));
        controller = Robolectric.buildActivity(VASTActivity.class, intent).setup();
        // setup() moves the clock a little; the player prepares after it, and the clock is
        // stepped until playback starts so that it starts at position 0.
        MediaPlayer player = VASTActivity.getMediaPlayer(controller.get());
        // The loop takes at most 500 one-millisecond steps; if playback has not started by then,
        // the assert below fails.
        for ( int i = 0; i < PREPARATION_DELAY && !player.isPlaying(); i++ )
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(player.isPlaying());
        return controller.get();
    }

    /** Lets the timers tick in real time, moving the clock 1 ms per poll, until done or timeout. */
    private boolean waitFor(Callable<Boolean> done, long timeoutMs) throws Exception {
        // The deadline is in real time, and one last check runs after it passes.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while ( System.currentTimeMillis() < deadline ) {
            if ( done.call() )
                return true;
            // With a 20 ms sleep per poll, the clock moves at most 1 ms per poll, for example at
            // most 750 ms of clock in a 15000 ms wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(20);
        }
        return done.call();
    }

    private Callable<Boolean> requested(final String path) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return paths.contains(path);
            }
        };
    }

    /** Moves the clock until the player is at the given position. */
    private void playTo(VASTActivity activity, int position) {
        // The step is the distance from the current position; for example, at 1010, playing to
        // 1990 moves the clock 980 ms.
        int now = VASTActivity.getMediaPlayer(activity).getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(position - now));
    }

    @Test
    public void quartilesAreTrackedInOrderThenStallSendsErrorAndCloses() throws Exception {
        final VASTActivity activity = startVideo();
        List<String> expected = new ArrayList<String>();
        for ( TrackingEvent event : TrackingEvent.values() ) {
            // Just below this event's threshold (0, 990, 1990, 2990 ms of 4000) nothing new is sent
            // over a few ticks; just past it, the event's URL is.
            int threshold = event.ordinal() * DURATION / 4;
            // threshold is ordinal * DURATION / 4, for example 2 * 4000 / 4 = 2000 for ordinal 2.
            // A threshold of 0 needs no step, since startVideo left the player at 0.
            if ( threshold > 0 )
                playTo(activity, threshold - 10);
            // The clock stands still during this real-time sleep, so a request triggered too early
            // has time to arrive before the check.
            Thread.sleep(750);
            // Comparing whole lists checks the order and that nothing was sent twice.
            assertEquals(expected, paths);
            playTo(activity, threshold + 10);
            expected.add("/" + event.name());
            assertTrue("no request for " + event, waitFor(requested("/" + event.name()), 15000));
            assertEquals(expected, paths);
        }

        // With the hang window full of moving positions there is no hang; once the player is
        // paused (the clock still moving), there is.
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 19 is the size of the hang window given in videoPlayedToItsEndIsNoHang.
                return VASTActivity.getPositionHistory(activity).size() >= 19;
            }
        }, 15000));
        assertFalse("hang while playing", waitFor(requested("/error"), 1000));
        // Pausing freezes the position while waitFor keeps moving the clock, so the window fills
        // with one repeated position.
        VASTActivity.getMediaPlayer(activity).pause();
        assertTrue("no error request", waitFor(requested("/error"), 20000));
        assertTrue("screen not closed", waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idling runs work posted to the main thread before isFinishing is read.
                shadowOf(Looper.getMainLooper()).idle();
                return activity.isFinishing();
            }
        }, 5000));
        expected.add("/error");
        // The error request is sent once, after all the tracking requests.
        assertEquals(expected, paths);
    }

    @Test
    public void videoPlayedToItsEndIsNoHang() throws Exception {
        VASTActivity activity = startVideo();
        playTo(activity, DURATION);
        // Well past the hang window (19 samples 250 ms apart) after the end, no error is sent.
        assertFalse("hang after completion", waitFor(requested("/error"), 6500));
        assertFalse("screen closed", activity.isFinishing());
    }

    @Test
    public void emptyUrlIsNotRequested() throws Exception {
        UrlLoader.download("");
        // A request started after the empty one; by the time it is answered, a thread started
        // for the empty URL would have failed and logged an error.
        UrlLoader.download(url("/probe"));
        assertTrue(waitFor(requested("/probe"), 10000));
        assertEquals(Arrays.asList("/probe"), paths);
        // Only ERROR and ASSERT are at or above Log.ERROR; anything lower, such as a warning, is
        // allowed.
        for ( ShadowLog.LogItem item : ShadowLog.getLogsForTag(UrlLoader.TAG) )
            assertTrue(item.msg, item.type < Log.ERROR);
    }
}
