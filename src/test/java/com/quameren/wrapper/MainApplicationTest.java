/*
 * Checks, under Robolectric, what the application's start leaves behind before any test code runs:
 * the loaded properties and two notification channels. The runner creates the application itself,
 * so the test only reads state. The homeUrl property must read /home. Both channels, looked up by
 * id, must carry the system default notification sound and the same vibration pattern, while their
 * display names differ.
 */
package com.quameren.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
  @Test
  public void startLoadsPropertiesAndCreatesBothChannels() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    assertEquals("/home", MainApplication.properties.getProperty("homeUrl"));

    NotificationManager manager = app.getSystemService(NotificationManager.class);
    for (String id : new String[] {"MAIL.SENT", "INTEREST.SENT"}) {
      NotificationChannel channel = manager.getNotificationChannel(id);
      assertNotNull(id, channel);
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, channel.getSound());
      // Android reads the pattern as alternating off and on times in milliseconds, starting with
      // an off time: no delay, then two 300 ms pulses with 200 ms between them.
      assertArrayEquals(new long[] {0, 300, 200, 300}, channel.getVibrationPattern());
    }
    assertEquals("Messages", manager.getNotificationChannel("MAIL.SENT").getName());
    assertEquals("Interests", manager.getNotificationChannel("INTEREST.SENT").getName());
  }
}
