/*
 * Sets up process-wide state at startup: it runs the core initializer, loads a properties file
 * from the assets into a static table that other classes read, and turns on Raygun crash reporting
 * with fixed tags. On Android 8.0 and later it also registers two notification channels that share
 * one sound and vibration setup, then installs an activity lifecycle tracker.
 */
package com.quameren.wrapper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import com.quameren.wrapper.hongkongcupid.R;
import com.raygun.raygun4android.RaygunClient;

import app.wrapper.core.setup.AppInitializer;
import app.wrapper.core.setup.NotificationSoundSettings;
import app.wrapper.core.support.ActivityLifecycleTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class MainApplication extends Application {
  /**
   * Filled once in onCreate; a reader that runs before that, or after a failed load, gets null
   * from getProperty for any key.
   */
  public static final Properties properties = new Properties();
  /**
   * Set before anything else in onCreate, so the Raygun init below receives a non-null reference.
   */
  public static MainApplication instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;

    AppInitializer.initialize();

    AssetManager am = getResources().getAssets();
    try {
      InputStream is = am.open("cmWV.properties");
      properties.load(is);
    } catch (IOException e) {
      Log.e("CMWrapper-MainApp", "Failed to load and open global properties file");
      e.printStackTrace();
    }

    String notificationCategory;

    RaygunClient.init(instance);

    List<String> tags = Arrays.asList("android", "wrapper");

    RaygunClient.setTags(tags);

    // Enabling Crash reporting
    RaygunClient.enableCrashReporting();

    // Creating notification channels
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      // Channels exist only from API 26, so older versions skip this block, and a null manager
      // skips channel creation as well.
      NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      NotificationSoundSettings notificationSoundSettings = new NotificationSoundSettings(this);

      AudioAttributes audioAttributes = new AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build();

      if ( manager != null) {
        // New message channel
        notificationCategory = getString(R.string.messagesNotificationCategory);
        String notificationDescription = getString(R.string.messagesNotificationDescription);

        // Posted notifications must name this ID string; the visible name and description come
        // from string resources, so they follow the device language.
        NotificationChannel channel = new NotificationChannel(
            "MAIL.SENT",
            notificationCategory,
            NotificationManager.IMPORTANCE_DEFAULT
        );

        channel.setDescription(notificationDescription);
        // Android fixes a channel's sound and vibration once the channel exists, so a repeat call
        // with the same ID updates only the name and description.
        channel.setSound(
            notificationSoundSettings.sound,
            audioAttributes
        );
        channel.setVibrationPattern(notificationSoundSettings.vibrationPattern);

        manager.createNotificationChannel(channel);

        // New interest notification channel
        notificationCategory = getString(R.string.interestsNotificationCategory);
        notificationDescription = getString(R.string.interestsNotificationDescription);

        NotificationChannel interestChannel = new NotificationChannel(
            "INTEREST.SENT",
            notificationCategory,
            NotificationManager.IMPORTANCE_DEFAULT
        );

        interestChannel.setDescription(notificationDescription);
        interestChannel.setSound(
            notificationSoundSettings.sound,
            audioAttributes
        );
        interestChannel.setVibrationPattern(notificationSoundSettings.vibrationPattern);

        manager.createNotificationChannel(interestChannel);
      }
    }

    registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
  }
}
