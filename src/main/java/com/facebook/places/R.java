package com.facebook.places;

/**
 * Resource IDs, one nested class for each resource type; never instantiated.
 */
public final class R {
  private R() {
  }

  /**
   * Holds string resource IDs as constants; never instantiated.
   */
  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0b0086;

    private string() {
    }
  }

  /**
   * Holds style resource IDs for notification text and action widgets.
   */
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0c0109;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0c010a;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c010c;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0c010f;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0111;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0c017b;
    public static final int Widget_Compat_NotificationActionText = 0x7f0c017c;

    /**
     * Private, so the class only holds constants.
     */
    private style() {
    }
  }
}
