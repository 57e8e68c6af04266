/*
 * Checks the integrity checker in both modes by reading its issue list and the error lines it logs
 * under its own tag. The mode is fixed when the checker is built, from the application's
 * debuggable flag, so the flag must be set first. Each integration check replaces the issue list,
 * while the config callback and the final check add to it. The final check then logs a count of
 * the issues.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IntegrityCheckerTest {
  private static List<String> errors() {
    // Only ERROR-level entries count; entries at other levels under the same tag are ignored.
    return ShadowLog.getLogsForTag(IntegrityChecker.logTag).stream()
        .filter(item -> item.type == Log.ERROR).map(item -> item.msg).collect(Collectors.toList());
  }

  @Test
  public void staysSilentWhenDisabled() {
    IntegrityChecker checker = new IntegrityChecker(RuntimeEnvironment.getApplication());
    assertEquals(ConfigState.DISABLED, checker.mode);

    checker.runIntegrationChecks("not a url", false);
    checker.onConfigFetched(false);
    checker.runFinalCheck();
    assertFalse(checker.hasIssues());
    assertTrue(errors().isEmpty());
  }

  @Test
  public void reportsInIntegrationMode() {
    Application app = RuntimeEnvironment.getApplication();
    // Setting the flag on the shared ApplicationInfo before constructing the checker is what makes
    // it pick DEBUGGABLE.
    app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    IntegrityChecker checker = new IntegrityChecker(app);
    assertEquals(ConfigState.DEBUGGABLE, checker.mode);

    checker.runIntegrationChecks("not a url", false);
    assertEquals(Arrays.asList(IssueType.INVALID_URL), checker.issues);
    assertTrue(errors().get(0).startsWith("Invalid URL Check Failed"));

    checker.runIntegrationChecks("https://www.example.com", true);
    // The second call's valid URL clears INVALID_URL, and its true argument adds
    // DEPRECATED_INIT_METHOD.
    assertEquals(Arrays.asList(IssueType.DEPRECATED_INIT_METHOD), checker.issues);

    checker.onConfigFetched(false);
    checker.runFinalCheck();
    // onConfigFetched(false) and the final check together add two issues after the kept one,
    // giving the count 3 that the report below prints.
    assertEquals(Arrays.asList(IssueType.DEPRECATED_INIT_METHOD, IssueType.CONFIG_FETCH_FAILED,
        IssueType.CONFIG_FETCH_INCOMPLETE), checker.issues);
    // The final report counts the issues; their texts are hidden strings, empty here.
    assertEquals("Final Integrity Check Failed" + IntegrityChecker.logMessageSeparator + 3
        + IntegrityChecker.sizeLabel + IntegrityChecker.listSuffix, errors().get(errors().size() - 1));
  }
}
