/*
 * On each timer tick, records the player position in the activity's position history and treats a
 * full window of 19 samples with no forward movement as a hang. The tick does nothing while there
 * is no player. When progress is confirmed, the oldest sample is dropped so the window slides.
 */
package xyz.welrolor;

import com.sadads.vast.activity.VASTActivity;

import java.util.TimerTask;

/**
 * The task used to detect video hang.
 */
public class HangDetectTask extends TimerTask {
    final VASTActivity activity;
    int expectedSize = 19;

    public HangDetectTask(VASTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ( VASTActivity.getMediaPlayer(activity) == null )
            return ;
        // With samples 0, 500, …, 9000 the newest is past the oldest, so playback counts as
        // progressing; an equal or lower newest value starts the teardown below.
        if ( VASTActivity.getPositionHistory(activity).size() == expectedSize) {
            int first = VASTActivity.getPositionHistory(activity).getFirst();
            int last = VASTActivity.getPositionHistory(activity).getLast();
            if (last > first) {
                Logger.verbose(VASTActivity.getTag(), "video progressing (position:" + last + ")");
                VASTActivity.getPositionHistory(activity).removeFirst();
            }
            else {
                Logger.logError(VASTActivity.getTag(), "detected video hang");
                VASTActivity.setPlaybackError(activity, true);
                VASTActivity.stopVideoProgressTimer(activity);
                VASTActivity.processErrorEvent(activity);
                VASTActivity.closeClickThrough(activity);
            	VASTActivity.finishVast(activity);
            }
        }
        // Exceptions from the player are swallowed, so a failing tick adds no sample.
        try {
         	int currentPosition = VASTActivity.getMediaPlayer(activity).getCurrentPosition();
            VASTActivity.getPositionHistory(activity).addLast(currentPosition);
     	} catch ( Exception e ) {
         	
         }
    }

}
