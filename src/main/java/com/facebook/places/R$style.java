package com.facebook.places;

/**
 * Holds style resource IDs for notification text and action widgets.
 */
public final class R$style {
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
  private R$style() {
  }
}
