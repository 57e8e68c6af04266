/*
 * Robolectric tests drive the Main activity through its public hooks and check what it shows and
 * loads: which of five full-screen layouts is visible, the last URL the WebView loaded, how back
 * presses walk history, how a file chooser result reaches the page, and what the JavaScript
 * bridges log or show. Each test calls start, sometimes with an intent carrying a URL extra, and
 * then feeds page events straight into the WebView's own client through loadPage and failPage, so
 * no network is involved. setUp fixes the locale and installs the Play packages first, and a test
 * that needs other conditions changes them before start.
 */
package com.quameren.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.wrapper.core.bridge.AndroidBridge;
import app.wrapper.core.firebase.analytics.bridge.FirebaseBridge;
import com.quameren.wrapper.hongkongcupid.R;
import com.quameren.wrapper.webview.CMWebView;
import com.urbanairship.google.PlayServicesErrorActivity;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  /**
   * The order matters: visibleLayout returns an index into this array, so the tests' 0 to 4 mean
   * splash, web, error, offline and loading in exactly this sequence.
   */
  private static final int[] LAYOUTS = {R.id.activity_main_splashlayout, R.id.activity_main_webview,
      R.id.activity_main_errorlayout, R.id.activity_main_offlinelayout, R.id.activity_main_loadinglayout};

  private String appUrl;
  private Main main;
  private WebView webView;

  @Before
  public void setUp() {
    // The locale picks the language segment the activity adds to the app URL; English makes paths
    // such as en/home hold, and a test may override it before start.
    Locale.setDefault(Locale.ENGLISH);
    // appUrl ends in a slash, so expected URLs are built by plain concatenation, for example
    // appUrl + "en/messages".
    appUrl = "https://" + MainApplication.properties.getProperty("appServer") + "/";
    // The device: a phone with Play services and the Play Store.
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo installed = new PackageInfo();
      installed.packageName = name;
      // These shadow package entries are what the activity's Play services check sees; removing
      // the gms one in a test makes that check fail.
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
    }
  }

  private Main start(Intent intent) {
    // A null intent builds the activity with its default launch intent; otherwise the given intent
    // is the one onCreate reads, which is where start-time links arrive.
    ActivityController<Main> controller = intent == null
        ? Robolectric.buildActivity(Main.class) : Robolectric.buildActivity(Main.class, intent);
    // setup runs create, start and resume, so the first URL is already loaded and a layout chosen
    // when this returns.
    main = controller.setup().get();
    webView = main.findViewById(R.id.activity_main_webview);
    return main;
  }

  private static Intent withExtra(String key, String value) {
    return new Intent(Intent.ACTION_MAIN).putExtra(key, value);
  }

  /** Which of splash, web, error, offline and loading is visible, as 0 to 4. */
  private int visibleLayout() {
    // -1 stands for none visible; the assertion inside fails the test as soon as a second layout
    // is also visible.
    int visible = -1;
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (main.findViewById(LAYOUTS[i]).getVisibility() == View.VISIBLE) {
        assertEquals("only one layout is visible", -1, visible);
        visible = i;
      }
    }
    return visible;
  }

  private void loadPage(String url) {
    // Calling the activity's own client in the order started then finished simulates a whole page
    // load.
    WebViewClient client = shadowOf(webView).getWebViewClient();
    client.onPageStarted(webView, url, null);
    client.onPageFinished(webView, url);
  }

  private void failPage(String url) {
    WebViewClient client = shadowOf(webView).getWebViewClient();
    client.onPageStarted(webView, url, null);
    // The error comes between started and finished, for a main-frame request with a host lookup
    // failure; the activity then shows the error or offline layout depending on connectivity.
    client.onReceivedError(webView, new MainFrameRequest(url), new WebResourceError() {
      @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
      @Override public CharSequence getDescription() { return "failed"; }
    });
    client.onPageFinished(webView, url);
  }

  private void disconnect() {
    ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network reads as no connection, which makes the next failed page show the
    // offline layout rather than the error one.
    shadowOf(cm).setActiveNetworkInfo(null);
  }

  @Test
  public void openShowsSplashAndLoadsAppUrlInLanguage() {
    // Set after setUp's English default, so the loaded URL ends in zh.
    Locale.setDefault(Locale.CHINESE);
    start(null);

    assertEquals(0, visibleLayout());
    assertEquals(appUrl + "zh", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void withoutPlayServicesShowsErrorDialogLoadsNothingAndStartsErrorScreen() {
    // Without Play services the activity shows a dialog, loads nothing and starts the Play
    // services error screen.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
    start(null);

    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    assertNull(shadowOf(webView).getLastLoadedUrl());
    assertEquals(PlayServicesErrorActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void pageEventsSwitchLayoutsAndRetryReloads() {
    start(null);
    loadPage(appUrl);
    assertEquals(1, visibleLayout());

    failPage(appUrl);
    assertEquals(2, visibleLayout());
    // Retry goes back to the splash layout while the page loads again.
    main.findViewById(R.id.activity_main_btn_error).performClick();
    assertEquals(0, visibleLayout());
    assertEquals("after a first load, retry reloads the page", 1, shadowOf(webView).getReloadInvocations());

    disconnect();
    failPage(appUrl);
    assertEquals(3, visibleLayout());
    main.findViewById(R.id.activity_main_btn_offline).performClick();
    assertEquals(0, visibleLayout());
  }

  @Test
  public void retryBeforeAnyLoadLoadsTheAppUrl() {
    // The link's page fails before any page has finished loading, so retry loads the bare app URL
    // instead of calling reload.
    start(withExtra("com.quameren.url", "/en/profile"));
    failPage(appUrl + "en/profile");
    main.findViewById(R.id.activity_main_btn_error).performClick();

    assertEquals(0, shadowOf(webView).getReloadInvocations());
    assertEquals(appUrl, shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void lostConnectionShowsOfflineLayout() {
    start(null);
    loadPage(appUrl);
    disconnect();
    // The connectivity broadcast alone, with no failed page, switches to offline; idling the
    // looper lets the receiver run.
    main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(3, visibleLayout());
  }

  @Test
  public void deepLinksLoadOnlyPathsOnAppServer() {
    start(withExtra("com.quameren.url", "/en/messages"));
    assertEquals(appUrl + "en/messages", shadowOf(webView).getLastLoadedUrl());

    // Values that do not start with a slash, here and in rejectedDeepLinkAtStartLoadsAppUrl, load
    // the bare app URL instead of the link.
    main.onNewIntent(withExtra("com.quameren.url", "@elsewhere.example/en"));
    assertEquals(appUrl, shadowOf(webView).getLastLoadedUrl());

    main.onNewIntent(withExtra("com.quameren.url", "/en/search"));
    assertEquals(appUrl + "en/search", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void rejectedDeepLinkAtStartLoadsAppUrl() {
    start(withExtra("com.quameren.url", ".elsewhere.example/en"));
    assertEquals(appUrl, shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void paymentReturnShowsLoadingLayoutAndLoadsReturnUrl() {
    // Payment returns show the loading layout, index 4, whether the path is accepted or rejected.
    start(withExtra("com.quameren.paymentreturnurl", "/en/payment/done"));
    assertEquals(4, visibleLayout());
    assertEquals(appUrl + "en/payment/done", shadowOf(webView).getLastLoadedUrl());

    main.onNewIntent(withExtra("com.quameren.paymentreturnurl", "@elsewhere.example/pay"));
    assertEquals(4, visibleLayout());
    assertEquals(appUrl, shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void backWalksHistoryThenLoadsLocalizedHome() {
    start(null);
    // History holds only the app root: back loads the localized home, en/home, and keeps the
    // activity open.
    shadowOf(webView).pushEntryToHistory(appUrl);
    main.onBackPressed();
    assertEquals("from the home page", appUrl + "en/home", shadowOf(webView).getLastLoadedUrl());
    assertFalse(main.isFinishing());

    // The current page is not home: back calls goBack once.
    shadowOf(webView).pushEntryToHistory(appUrl + "en/profile");
    main.onBackPressed();
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertFalse(main.isFinishing());

    // The current page is en/home: back finishes the activity although history exists, and the
    // goBack count stays at 1.
    shadowOf(webView).pushEntryToHistory(appUrl + "en/home");
    main.onBackPressed();
    assertEquals("home with history: back leaves", 1, shadowOf(webView).getGoBackInvocations());
    assertTrue(main.isFinishing());
  }

  @Test
  public void fileChooserResultReachesThePage() {
    start(null);
    // Starts non-null so a later null proves the callback really received null.
    AtomicReference<Uri[]> received = new AtomicReference<>(new Uri[0]);
    WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "camera.app";
    // A resolvable camera app puts a capture intent first among the chooser's initial intents.
    shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    chrome.onShowFileChooser(webView, received::set, null);
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(8500, started.requestCode);
    Intent chooser = started.intent;
    Intent takePicture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
    assertEquals("the camera writes through the file provider", "content",
        ((Uri) takePicture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    Uri picked = Uri.parse("content://media/external/images/1");
    // A result with a data URI delivers that URI as the single picked file.
    main.onActivityResult(8500, Activity.RESULT_OK, new Intent().setData(picked));
    assertArrayEquals(new Uri[] {picked}, received.get());

    chrome.onShowFileChooser(webView, received::set, null);
    // OK with no data intent delivers the camera photo path, which starts with file:.
    main.onActivityResult(8500, Activity.RESULT_OK, null);
    assertTrue("no content URI: the camera photo", received.get()[0].toString().startsWith("file:"));

    chrome.onShowFileChooser(webView, received::set, null);
    // A cancelled chooser delivers null.
    main.onActivityResult(8500, Activity.RESULT_CANCELED, null);
    assertNull(received.get());

    chrome.onShowFileChooser(webView, received::set, null);
    ((CMWebView) webView).photoPath = null;
    received.set(new Uri[0]);
    main.onActivityResult(8500, Activity.RESULT_OK, null);
    assertNull("no data and no camera file: no file", received.get());
  }

  @Test
  public void firebaseBridgeLogsParsedPayloads() {
    start(null);
    // Bridges are looked up by the names under which the activity registers them on the WebView.
    FirebaseBridge firebase = (FirebaseBridge) shadowOf(webView).getJavascriptInterface("Firebase");

    firebase.logPayment("{\"currency\":\"HKD\",\"value\":99.5,\"transaction_id\":\"t1\",\"coupon\":\"\","
        + "\"membership_grade\":\"gold\",\"membership_length\":3}");
    // The expected log drops membership_length for this payload, while the same fields with length
    // 3 keep it.
    firebase.logPayment("{\"currency\":\"HKD\",\"value\":10,\"transaction_id\":\"t2\",\"coupon\":\"\","
        + "\"membership_grade\":\"platinum\",\"membership_length\":6}");
    // One call logs two events: sign_up with its method, and sign_up_ joined to the sign_up_method
    // value with no parameters.
    firebase.logSignUp("{\"sign_up_method\":\"female\",\"method\":\"email\"}");
    firebase.logAchievement("{\"achievement_id\":\"photo_uploaded\"}");

    String log = analyticsLog();
    assertTrue(log, log.contains("purchase {coupon=, currency=HKD, membership_grade=gold, membership_length=3, transaction_id=t1, value=99.5}"));
    assertTrue("an unknown length reads as null: " + log, log.contains("purchase {coupon=, currency=HKD, membership_grade=platinum, transaction_id=t2, value=10.0}"));
    assertTrue(log, log.contains("sign_up {method=email}"));
    assertTrue(log, log.contains("sign_up_female {}"));
    assertTrue(log, log.contains("unlock_achievement {achievement_id=photo_uploaded}"));
  }

  private static String analyticsLog() {
    StringBuilder text = new StringBuilder();
    // Collects what was logged under the tag FA; each expected entry is the event name followed by
    // its parameters in braces, keys in alphabetical order.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
      text.append(item.msg).append('\n');
    }
    return text.toString();
  }

  @Test
  public void errorDialogShowsAndCloses() {
    start(null);
    AndroidBridge android = (AndroidBridge) shadowOf(webView).getJavascriptInterface("Android");
    android.showErrorDialog("Payment failed");
    // The dialog is shown through the main looper, so the looper must run before it can be found.
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Payment failed", shadowOf(dialog).getMessage().toString());
    // The negative button closes the dialog and leaves the activity running.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(main.isFinishing());
  }

  /**
   * A minimal request for onReceivedError: only the URL varies, the main-frame flag is true and
   * the other answers are fixed.
   */
  private static final class MainFrameRequest implements WebResourceRequest {
    private final Uri url;

    MainFrameRequest(String url) {
      this.url = Uri.parse(url);
    }

    @Override public Uri getUrl() { return url; }
    @Override public boolean isForMainFrame() { return true; }
    @Override public boolean isRedirect() { return false; }
    @Override public boolean hasGesture() { return false; }
    @Override public String getMethod() { return "GET"; }
    @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
  }
}
