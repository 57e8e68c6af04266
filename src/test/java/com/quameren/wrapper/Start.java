/*
 * Launches the launcher activity under Robolectric the way the platform would, and prints a text
 * report of the resulting state, optionally after delivering one push built from system
 * properties. The nested runner switches on content-provider installation before each test's
 * environment is set up, so the push library can start from its manifest provider before the
 * application. The single test fakes the host's installed packages, starts Main with a launch
 * intent, and drains the main looper. It then prints the application, channels, visible layouts,
 * loaded URL and dialog, and finally delivers the push and lists each posted notification.
 */
package com.quameren.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.quameren.wrapper.hongkongcupid.R;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import java.lang.reflect.Method;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the program as Android does, under Robolectric, and prints what the screen shows. Run it
 * as the README says; the system properties com.quameren.url and com.quameren.paymentreturnurl
 * become the launch intent's extras.
 */
@RunWith(Start.ProcessStart.class)
public class Start {
  /**
   * Creates the manifest's content providers at process start, before the application, as Android
   * does; Robolectric has the step but leaves it off.
   */
  public static class ProcessStart extends RobolectricTestRunner {
    public ProcessStart(Class<?> testClass) throws InitializationError {
      super(testClass);
    }

    /**
     * The flag is set by reflection on whatever environment object the sandbox holds, before
     * super.beforeTest sets up the application, so the providers already exist when the
     * application starts; a sandbox that is not an AndroidSandbox fails the cast.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
      Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
      environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
      super.beforeTest(sandbox, method, bootstrappedMethod);
    }
  }

  /**
   * Names of system properties copied into the launch intent as string extras under the same keys;
   * unset ones are left out rather than added as null.
   */
  private static final String[] EXTRAS = {"com.quameren.url", "com.quameren.paymentreturnurl"};

  @Test
  public void start() {
    Context app = RuntimeEnvironment.getApplication();
    // The host's part: the device is a phone with Play services and the Play Store installed.
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo installed = new PackageInfo();
      installed.packageName = name;
      // Registering minimal package entries lets code that asks the package manager about these
      // packages find them installed.
      shadowOf(app.getPackageManager()).installPackage(installed);
    }
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, Main.class.getName());
    for (String extra : EXTRAS) {
      if (System.getProperty(extra) != null) {
        launch.putExtra(extra, System.getProperty(extra));
      }
    }
    // setup() takes the activity through create, start and resume; the idle then runs whatever
    // those steps posted to the main looper, so the report sees the settled state.
    Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("== Application: " + app.getClass().getName());
    for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
      System.out.println("== Notification channel: " + channel.getId() + " \"" + channel.getName()
          + "\" sound " + channel.getSound());
    }
    System.out.println("== Activity: " + main.getClass().getName());
    // names and ids are parallel arrays read by the same index, so an entry added to one must go
    // into the other at the same position; every visible layout is printed, so zero or several
    // lines can appear.
    String[] names = {"splash", "web", "error", "offline", "loading"};
    int[] ids = {R.id.activity_main_splashlayout, R.id.activity_main_webview, R.id.activity_main_errorlayout,
        R.id.activity_main_offlinelayout, R.id.activity_main_loadinglayout};
    for (int i = 0; i < ids.length; i++) {
      if (main.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
        System.out.println("== Visible layout: " + names[i]);
      }
    }
    System.out.println("== Web view loaded: " + shadowOf(main.<android.webkit.WebView>findViewById(R.id.activity_main_webview)).getLastLoadedUrl());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a dialog that is still showing is printed; a latest dialog that was already dismissed
    // reports as none.
    System.out.println("== Dialog: " + (dialog != null && dialog.isShowing() ? dialog : "none"));

    // Airship took off through the manifest's provider; system properties push.* (push.alert is the
    // alert) make a push, which is delivered, its task run, and the posted notifications printed.
    Bundle push = new Bundle();
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith("push.")) {
        // Example: -Dpush.mType=MAIL.SENT becomes the extra mType, since the five characters of
        // push. are cut off, while push.alert goes under the library's alert key instead of under
        // alert.
        push.putString(name.equals("push.alert") ? PushMessage.EXTRA_ALERT : name.substring(5), System.getProperty(name));
      }
    }
    // With no push.* property the bundle stays empty and nothing is delivered, but notifications
    // already posted are still listed below.
    if (!push.isEmpty()) {
      // Running async tasks on the calling thread makes the delivery's background work finish
      // inside deliverPush; the idle afterwards runs the main-thread half.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      UAirship.shared().pushManager.deliverPush(new PushMessage(push));
      shadowOf(Looper.getMainLooper()).idle();
    }
    for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
      Notification n = posted.getNotification();
      // The saved intent is what tapping the notification would start, so its component and extras
      // show where the user would land.
      Intent opens = shadowOf(n.contentIntent).getSavedIntent();
      System.out.println("== Notification " + posted.getTag() + " " + posted.getId() + " on " + n.getChannelId()
          + ": \"" + n.extras.get(Notification.EXTRA_TITLE) + "\" \"" + n.extras.get(Notification.EXTRA_TEXT)
          + "\" opens " + opens.getComponent().getShortClassName() + " " + opens.getExtras());
    }
  }
}
