package com.facebook.places;

/**
 * Holds string resource IDs as constants; never instantiated.
 */
public final class R$string {
  public static final int status_bar_notification_info_overflow = 0x7f0b0086;

  private R$string() {
  }
}
