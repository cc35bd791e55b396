/*
 * On each timer tick, fires the next VAST tracking event once playback reaches its quarter mark:
 * start, first quartile, midpoint, then third quartile. The activity's quartile counter picks
 * which event is due and moves forward after each one. At most one event fires per tick, so a jump
 * past several marks catches up over the following ticks.
 */
package xyz.welrolor;

import com.sadads.vast.activity.VASTActivity;

import java.util.TimerTask;

/**
 * The task used to detect video quartile progress.
 */
public class QuartileTask extends TimerTask {
    final VASTActivity activity;
    final int duration;

    public QuartileTask(VASTActivity activity, int duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void run() {
        int percent;
        try {
            int position = VASTActivity.getMediaPlayer(activity).getCurrentPosition();

            // Position 0 means playback has not moved yet, so even the start event waits for the
            // first nonzero position.
            if ( position == 0 )
                return;

            // Integer percent: duration 20000 and position 5000 give 25, which meets quartile 1's
            // threshold of 25 × 1 and fires firstQuartile.
            percent = position * 100 / duration;
        }
        catch ( Exception e ) {
            Logger.warning(VASTActivity.getTag(), "mediaPlayer.getCurrentPosition exception: " + e.getMessage());
            // Any exception, including division by zero when duration is 0, cancels only this
            // task.
            cancel();
            return;
        }

        if ( percent >= 25 * VASTActivity.getQuartile(activity) ) {

            if ( VASTActivity.getQuartile(activity) == 0 ) {
                Logger.info(VASTActivity.getTag(), "Video at start: (" + percent + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.start);
            }
            else if ( VASTActivity.getQuartile(activity) == 1 ) {
                Logger.info(VASTActivity.getTag(), "Video at first quartile: (" + percent + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.firstQuartile);
            }
            else if ( VASTActivity.getQuartile(activity) == 2){
                Logger.info(VASTActivity.getTag(), "Video at midpoint: (" + percent + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.midpoint);
            }
            else if ( VASTActivity.getQuartile(activity) == 3 ) {
                Logger.info(VASTActivity.getTag(), "Video at third quartile: (" + percent + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.thirdQuartile);
                VASTActivity.stopQuartileTimer(activity);
            }

            VASTActivity.incrementQuartile(activity);
        }
    }

}
