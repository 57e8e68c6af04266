/*
 * Exercises the push library's automatic start and the app's push handling end to end under
 * Robolectric. Before each test it brings up the library through its content provider, serves a
 * one-colour PNG from a local HTTP server, and makes async tasks run their background step inline.
 * Pushes are built from key/value pairs, delivered through the push manager, and followed by a
 * drain of the main looper. Posted notifications are read back through the notification manager's
 * shadow. The thumbnail choice is judged by the colour of the large icon's first pixel, which
 * tells the served image apart from the two placeholders.
 */
package com.quameren.wrapper.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;

import app.shared.core.push.PushNotificationListener;
import com.quameren.wrapper.Main;
import com.sun.net.httpserver.HttpServer;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.UrbanAirshipProvider;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Native graphics mode makes bitmaps decode and keep real pixel data, which largeIconColor depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UAAutopilotTest {
  /**
   * ARGB pixel values: SERVED fills the served thumbnail, and MALE and FEMALE are what the
   * placeholder icons are expected to show at pixel (0, 0).
   */
  private static final int SERVED = 0xFF2E7D32;
  private static final int MALE = 0xFF1976D2;
  private static final int FEMALE = 0xFFD81B60;

  private final Application app = RuntimeEnvironment.getApplication();
  private HttpServer server;
  private String base;

  @Before
  public void startAirshipAndServeThumbnail() throws IOException {
    // Android creates the manifest's providers at process start; Robolectric 4.18.1 leaves it to the test.
    Robolectric.setupContentProvider(UrbanAirshipProvider.class);
    // A uniform 16 by 16 image means any pixel, including the one largeIconColor reads, has the
    // SERVED colour.
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 16; x++) {
      for (int y = 0; y < 16; y++) {
        image.setRGB(x, y, SERVED);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    // Port 0 lets the system pick a free port, read back into base; only /thumb.png has a handler,
    // so any other path such as /missing.png gets a 404 from the server.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/thumb.png", exchange -> {
      // The length sent in the headers must match the bytes written, which is why both come from
      // the same buffer.
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    // The task's background step runs on the calling thread; onPostExecute waits for the main looper.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @After
  public void stopServer() {
    // A zero delay stops the server at once, and the next test starts its own on a fresh port.
    server.stop(0);
  }

  @Test
  public void takesOffAtStartInProductionAndRegistersTheListener() {
    // The library's context being this very Application shows it took off during the provider
    // setup in @Before, without the test calling takeOff.
    assertSame(app, UAirship.getApplicationContext());
    AirshipConfigOptions options = UAirship.shared().getAirshipConfigOptions();
    assertTrue(options.inProduction);
    assertEquals("production-app-key", options.appKey);

    PushManager push = UAirship.shared().pushManager;
    assertTrue(push.getUserNotificationsEnabled());
    assertNotNull(push.channel.getId());
    assertNull(push.notificationProvider);
    assertEquals(1, push.pushListeners.size());
    assertTrue(push.pushListeners.get(0) instanceof PushNotificationListener);
  }

  @Test
  public void mailPushPostsNotificationOpeningMainWithTheLink() {
    // The keys are the push's extras: mType becomes both the channel id and the notification tag,
    // and mId the numeric id, as the lookup by MAIL.SENT and 42 relies on. The fallback link
    // points at a missing path, so the served thumbnail must win over it.
    deliver("mType", "MAIL.SENT", "mId", "42", "heading", "New mail", "com.urbanairship.push.ALERT", "Hi there",
        "gender", "male", "notificationLink", "/en/mail/42", "memberThumbLink", base + "/thumb.png",
        "fallbackThumbLink", base + "/missing.png");

    assertEquals(1, notifications().getAllNotifications().size());
    Notification notification = notifications().getNotification("MAIL.SENT", 42);
    assertEquals("MAIL.SENT", notification.getChannelId());
    assertEquals("New mail", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Hi there", notification.extras.getString(Notification.EXTRA_TEXT));
    // The content intent is a PendingIntent; its shadow exposes the Intent it wraps, which must
    // open Main with the notification link as the url extra.
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(Main.class.getName(), intent.getComponent().getClassName());
    assertEquals("/en/mail/42", intent.getStringExtra("com.quameren.url"));
    assertEquals(SERVED, largeIconColor(notification));
  }

  @Test
  public void thumbnailFallsBackToTheGenderPlaceholder() {
    // The member link answers 404 and there is no fallback link, so the male placeholder is
    // expected.
    deliver("mType", "MAIL.SENT", "mId", "1", "gender", "male", "memberThumbLink", base + "/missing.png");
    assertEquals(MALE, largeIconColor(notifications().getNotification("MAIL.SENT", 1)));

    // Without a member link the fallback link is tried; without a gender the female placeholder shows.
    deliver("mType", "INTEREST.SENT", "mId", "2", "fallbackThumbLink", "not a url");
    assertEquals(FEMALE, largeIconColor(notifications().getNotification("INTEREST.SENT", 2)));
  }

  @Test
  public void pushWithoutANumericIdPostsNothing() {
    // A non-numeric mId and a missing mId are both dropped, though a valid thumbnail is offered
    // each time.
    deliver("mType", "MAIL.SENT", "mId", "x", "memberThumbLink", base + "/thumb.png");
    deliver("mType", "MAIL.SENT", "memberThumbLink", base + "/thumb.png");
    assertEquals(0, notifications().getAllNotifications().size());
  }

  /**
   * Arguments alternate key and value, so an odd count throws on the missing value; the idle runs
   * the task's main-thread step, which waits for the main looper after the inline background step.
   */
  private void deliver(String... extras) {
    Bundle bundle = new Bundle();
    for (int i = 0; i < extras.length; i += 2) {
      bundle.putString(extras[i], extras[i + 1]);
    }
    UAirship.shared().pushManager.deliverPush(new PushMessage(bundle));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private org.robolectric.shadows.ShadowNotificationManager notifications() {
    return shadowOf(app.getSystemService(NotificationManager.class));
  }

  private int largeIconColor(Notification notification) {
    // Loads the large icon back as a drawable and reads its top-left pixel; the cast expects the
    // icon to have been built from a bitmap.
    return ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getPixel(0, 0);
  }
}
