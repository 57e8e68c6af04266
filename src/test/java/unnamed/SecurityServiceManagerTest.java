/*
 * Runs the security service manager under Robolectric to check when it starts its web view service
 * and how its start timeout ends. A Host application lets the manager reach the activity manager.
 * That manager's shadowed process and service lists decide whether the app is in the foreground
 * and whether the service runs. Started services are read from the application's shadow, and the
 * main looper is idled to fire the timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lormeto.cyfsecurity.CYFWebViewService;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityServiceManagerTest {
  private Application app;
  private ActivityManager activityManager;

  /**
   * The manager asks for the activity manager under a hidden name, empty here since no string is
   * decoded; this host answers that name as Android answers the real one.
   */
  static class Host extends Application {
    Host() {
      attachBaseContext(RuntimeEnvironment.getApplication());
    }

    @Override
    public Object getSystemService(String name) {
      return super.getSystemService(name.isEmpty() ? ACTIVITY_SERVICE : name);
    }
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    activityManager = app.getSystemService(ActivityManager.class);
  }

  private SecurityServiceManager newManager(Application host) {
    return new SecurityServiceManager(host, "key", "secret", "device", "token");
  }

  @Test
  public void startsServiceOnlyInForeground() {
    // The shadow's default process list lets this first manager start the service.
    newManager(new Host());
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(CYFWebViewService.class.getName(), started.getComponent().getClassName());

    ActivityManager.RunningAppProcessInfo background =
        new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
    // A cached process counts as background, so the second manager starts nothing.
    background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    shadowOf(activityManager).setProcesses(Collections.singletonList(background));
    newManager(new Host());
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void withoutTheHiddenServiceNameNoServiceStarts() {
    // Without the Host override the manager gets no activity manager, and no service starts.
    newManager(app);
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void startTimeoutStopsAndFallsBackWhenServiceNeverAnswers() {
    com.lormeto.cyfsecurity.e.g0.g = 0;
    SecurityServiceManager manager = newManager(new Host());
    // Nine seconds leaves the timeout pending and the tenth fires it. With no service listed as
    // running, the manager is then destroyed while its service session runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertFalse(manager.destroyed.get());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(manager.destroyed.get());
    assertEquals(16, com.lormeto.cyfsecurity.e.g0.g);
    assertTrue(manager.serviceSession.running.get());
  }

  @Test
  public void startTimeoutKeepsServiceThatRuns() {
    SecurityServiceManager manager = newManager(new Host());
    ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
    running.service = new ComponentName(app, CYFWebViewService.class);
    // With the service listed as running, the timeout only sets the stopped flag and the session
    // stays null.
    shadowOf(activityManager).setServices(Collections.singletonList(running));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

    assertTrue(manager.stoppedFlag.get());
    assertFalse(manager.destroyed.get());
    assertNull(manager.serviceSession);
  }
}
