/*
 * Robolectric tests that create the init provider from its manifest entry, as happens at process
 * start, and check how the start differs by process. In the main process, the native library fails
 * to load in the test: the provider marks the failure, logs an UnsatisfiedLinkError, starts no
 * collecting and leaves the WebView data directory suffix unset. In a process with a ":remote"
 * name, the provider sets that suffix to the full process name. Each test first resets the failure
 * flag and the suffix, both static, so one test's start cannot leak into the next.
 */
package com.lormeto.cyfsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;
import android.webkit.WebViewFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CYFWebViewInitProviderTest {
  /**
   * The package both builds the provider's authority and the name of the second process.
   */
  private static final String PACKAGE = "com.quameren.wrapper.hongkongcupid";

  @Before
  public void clear() {
    SensorDataBuilder.nativeFailed = false;
    // The suffix is a hidden static of WebViewFactory, so it is reset by reflection to null, the
    // value the main-process test expects.
    ReflectionHelpers.setStaticField(WebViewFactory.class, "sDataDirectorySuffix", null);
  }

  // Creates the provider from its manifest entry, as Android does at process start.
  private static void startProvider() {
    ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveContentProvider(PACKAGE + ".cyfwebviewinitprovider", 0);
    // Passing the resolved info gives the provider its authority and declared settings, as a real
    // start would.
    Robolectric.buildContentProvider(CYFWebViewInitProvider.class).create(info);
  }

  private static String dataDirectorySuffix() {
    // The getter is hidden as well, so it is called by reflection.
    return ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix");
  }

  @Test
  public void mainProcessStartTakesTheLibraryFailurePath() {
    startProvider();

    assertTrue(SensorDataBuilder.nativeFailed);
    boolean logged = ShadowLog.getLogsForTag(CYFWebViewInitProvider.logTag).stream()
        .anyMatch(item -> item.throwable instanceof UnsatisfiedLinkError);
    assertTrue(logged);
    // The collecting thread is started only once the library has loaded.
    assertFalse(SensorDataBuilder.instance.collecting.get());
    assertNull(dataDirectorySuffix());
  }

  @Test
  public void otherProcessSetsWebViewDataDirectorySuffix() {
    // Any process name other than the package itself counts as another process here.
    ShadowApplication.setProcessName(PACKAGE + ":remote");
    startProvider();

    assertEquals(PACKAGE + ":remote", dataDirectorySuffix());
  }
}
