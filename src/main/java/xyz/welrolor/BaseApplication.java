package xyz.welrolor;

import android.app.Application;

/**
 * The Application the app's start extends.
 */
public class BaseApplication extends Application {
}
