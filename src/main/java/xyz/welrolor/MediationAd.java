/*
 * Marker type for mediation ads. It also owns one background Handler whose HandlerThread is
 * started once, when the interface is first initialized, and never quit.
 */
package xyz.welrolor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * An ad of any format handed out by a MediationAdFactory.
 */
public interface MediationAd
{
	/**
	 * Runs on a thread of its own; load results are posted here.
	 */
	Handler MEDIATION_THREAD_HANDLER = newHandler();

	private static Handler newHandler()
	{
		HandlerThread thread = new HandlerThread("mediation");
		thread.start();
		return new Handler(thread.getLooper());
	}
}
