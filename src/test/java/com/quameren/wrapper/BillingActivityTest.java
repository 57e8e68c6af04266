/*
 * Robolectric tests of the billing screen opened from the page bridge. Each opening goes through
 * Main and the bridge's showBilling, checks the extras of the intent it starts, then builds
 * BillingActivity with that intent. The screen first shows its loading layout, then two tabs of
 * three products each once the products arrive. The purchase the billing client returns is set per
 * test, and a local HTTP server acts as the verification server, recording the path and body it
 * gets and answering verified or not. Because the work runs off the main thread, waitFor keeps
 * idling the main looper and polling a condition for up to ten seconds.
 */
package com.quameren.wrapper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import app.wrapper.core.bridge.AndroidBridge;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.quameren.wrapper.billingrepo.localdb.LocalBillingDb;
import com.quameren.wrapper.hongkongcupid.R;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
  /**
   * Set in the test that buys, and stopped after it, so other tests run without a server.
   */
  private HttpServer server;
  /**
   * Written by the server's handler thread and read after the purchase has finished.
   */
  private String requestPath;
  private String requestBody;

  @Before
  public void newDatabase() throws Exception {
    // LocalBillingDb keeps one instance a process: each test starts on a database of its own.
    Field instance = LocalBillingDb.class.getDeclaredField("INSTANCE");
    // The field is private; once it is null, the next getInstance call builds a new database.
    instance.setAccessible(true);
    instance.set(null, null);
  }

  @After
  public void tearDown() {
    // Clearing the test purchase means a later test that sets none gets a purchase that is not
    // completed.
    BillingClientImpl.setTestPurchase(null);
    if (server != null) {
      server.stop(0);
    }
  }

  @Test
  public void bridgeOpensScreenThatLoadsThenShowsBothTabsAndSwitchesThem() throws Exception {
    BillingActivity activity = openFromBridge();
    // Right after setup, only the loading layout shows; the products have not arrived yet.
    assertEquals(View.VISIBLE, activity.getLoadingLayout().getVisibility());
    assertEquals(View.GONE, activity.getBillingLayout().getVisibility());

    waitFor(() -> activity.getBillingLayout().getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
    TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
    // The tab strip is the TabLayout's first child, with one view per tab, so two children mean
    // two tabs.
    ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
    assertEquals(2, tabs.getChildCount());
    assertEquals("Platinum", tabText(tabLayout, 0));
    assertEquals("Gold", tabText(tabLayout, 1));
    // Products of a page are joined with single spaces in button order, platinum first for 1, 3
    // and 12 months.
    assertEquals("platinum_1m_1 platinum_3m_1 platinum_12m_1", products(activity, 0));
    assertEquals("gold_1m_1 gold_3m_1 gold_12m_1", products(activity, 1));
    ViewPager pager = activity.findViewById(R.id.pager);
    // Only the selected page is visible, and the selected tab takes its highlight color as
    // background.
    assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
    assertEquals(color(R.color.highlight_platinum), background(tabs.getChildAt(0)));

    // Clicking the second tab selects it: the pager moves to page 1, the pages swap visibility,
    // the first tab goes back to white and the indicator takes gold's color.
    tabs.getChildAt(1).performClick();

    assertEquals(1, pager.getCurrentItem());
    assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
    assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
    assertEquals(color(R.color.white), background(tabs.getChildAt(0)));
    assertEquals(color(R.color.highlight_gold), background(tabs.getChildAt(1)));
    assertEquals(color(R.color.bg_gold), tabLayout.getSelectedTabIndicatorColor());
  }

  @Test
  public void unpaidPurchaseShowsMessageAndStoresNothing() throws Exception {
    BillingActivity activity = openFromBridge();
    waitFor(() -> activity.getBillingLayout().getVisibility() == View.VISIBLE);

    // The first platinum product; this test sets no purchase, so the billing flow ends without a
    // completed one.
    productButton(activity, 0, 0).performClick();

    // The message layout replaces the billing layout once the purchase has failed.
    waitFor(() -> activity.getMessageLayout().getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, activity.getBillingLayout().getVisibility());
    assertEquals("The purchase was not completed.",
        ((TextView) activity.findViewById(R.id.activity_billing_message)).getText().toString());
    LocalBillingDb db = LocalBillingDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    // Nothing is stored: neither status row nor any purchase record.
    assertNull(db.purchaseDao().getGoldStatus());
    assertNull(db.purchaseDao().getPlatinumStatus());
    assertTrue(db.skuDetailsDao().getPurchases().isEmpty());
  }

  @Test
  public void verifiedPurchaseStoresEntitlementAndReturnsToMainWithNextUrl() throws Exception {
    Intent returned = buyGoldWithServerAnswering(1);

    // The return URL is the nextURL of the server's answer, passed back to Main under this extra.
    assertEquals("/en/payment/done", returned.getStringExtra("com.quameren.paymentreturnurl"));
    // The language given to showBilling picks the path, here "zh".
    assertEquals("/zh/payment/verify", requestPath);
    JSONObject request = new JSONObject(requestBody);
    assertEquals("gold_1m_1", request.getString("productId"));
    assertEquals("token-1", request.getString("purchaseToken"));
    // The member id from the bridge call reaches the server inside customPayload.
    assertEquals(77, request.getJSONObject("customPayload").getInt("memberId"));
    LocalBillingDb db = LocalBillingDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    // Only gold, the product bought, gets an entitled status, and the purchase record keeps its
    // token.
    assertTrue(db.purchaseDao().getGoldStatus().getEntitled());
    assertNull(db.purchaseDao().getPlatinumStatus());
    assertEquals("token-1", db.skuDetailsDao().getPurchases().get(0).getData().getPurchaseToken());
  }

  @Test
  public void refusedPurchaseReturnsToMainWithNerrUrlAndStoresNoEntitlement() throws Exception {
    Intent returned = buyGoldWithServerAnswering(0);

    // With verified 0, the nerrURL of the answer comes back instead and no gold status is stored.
    assertEquals("/en/payment/failed", returned.getStringExtra("com.quameren.paymentreturnurl"));
    LocalBillingDb db = LocalBillingDb.Companion.getInstance(RuntimeEnvironment.getApplication());
    assertNull(db.purchaseDao().getGoldStatus());
  }

  @Test
  public void navigationButtonClosesScreen() throws Exception {
    BillingActivity activity = openFromBridge();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);

    // The test takes the toolbar's first child as its navigation button.
    toolbar.getChildAt(0).performClick();

    assertTrue(activity.isFinishing());
  }

  /** The page's Android.showBilling(77, "zh"), then the screen it starts. */
  private static BillingActivity openFromBridge() {
    // Main is fully set up so the bridge works on a live activity.
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    new AndroidBridge(main).showBilling(77, "zh");
    // The start of the billing screen is posted, so the looper is idled before reading it.
    shadowOf(getMainLooper()).idle();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
    // The member id and language from the bridge call travel as these extras.
    assertEquals(77, intent.getIntExtra("com.quameren.memberId", 0));
    assertEquals("zh", intent.getStringExtra("com.quameren.memberLang"));
    return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
  }

  /** Buys gold_1m_1 with a purchase the test sets; the verification server answers verified. */
  private Intent buyGoldWithServerAnswering(int verified) throws Exception {
    // Only verified varies; the rest of the answer, both URLs included, is the same for both
    // outcomes.
    String answer = "{\"orderId\":\"GPA.1\",\"productId\":\"gold_1m_1\",\"cupidOrderId\":5,"
        + "\"customPayload\":{\"memberId\":77,\"verified\":" + verified
        + ",\"nextURL\":\"/en/payment/done\",\"nerrURL\":\"/en/payment/failed\"}}";
    // Port 0 lets the system pick a free port, which is read back after start.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // One handler at the root takes every path, so the recorded path is whatever the app asked
    // for.
    server.createContext("/", exchange -> {
      requestPath = exchange.getRequestURI().getPath();
      requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] body = answer.getBytes(StandardCharsets.UTF_8);
      // The exact length is sent first; closing the stream then ends the exchange.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    // Points the app's verification at this server's port for the rest of the test.
    MainApplication.properties.setProperty("verificationServer",
        "http://127.0.0.1:" + server.getAddress().getPort());
    // A purchased state of 0 with token-1 for gold_1m_1, which the billing client returns for the
    // next purchase.
    BillingClientImpl.setTestPurchase(new Purchase("{\"orderId\":\"GPA.1\","
        + "\"packageName\":\"com.quameren.wrapper.hongkongcupid\",\"productId\":\"gold_1m_1\","
        + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\","
        + "\"autoRenewing\":true}", "signature"));

    BillingActivity activity = openFromBridge();
    waitFor(() -> activity.getBillingLayout().getVisibility() == View.VISIBLE);
    // Page 1 is gold and button 0 its one-month product, gold_1m_1.
    productButton(activity, 1, 0).performClick();
    // The screen finishes only after the server has answered and the result is handled.
    waitFor(activity::isFinishing);

    Intent returned = shadowOf(activity).getNextStartedActivity();
    assertEquals(Main.class.getName(), returned.getComponent().getClassName());
    return returned;
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The deadline is ten seconds of wall time from the first poll.
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      // Each round runs what background work has posted to the main thread before checking.
      shadowOf(getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        // fail throws, which ends the loop on timeout.
        fail("Timed out");
      }
      // The short sleep gives the background threads time to move on between polls.
      Thread.sleep(10);
    }
  }

  private static String tabText(TabLayout tabLayout, int index) {
    // Each tab uses a custom view whose text view holds the label.
    return ((TextView) tabLayout.getTabAt(index).getCustomView().findViewById(R.id.textView))
        .getText().toString();
  }

  private static Button productButton(BillingActivity activity, int page, int index) {
    ViewPager pager = activity.findViewById(R.id.pager);
    ViewGroup products = pager.getChildAt(page).findViewById(R.id.billing_page_products);
    return (Button) products.getChildAt(index);
  }

  private static String products(BillingActivity activity, int page) {
    ViewPager pager = activity.findViewById(R.id.pager);
    ViewGroup products = pager.getChildAt(page).findViewById(R.id.billing_page_products);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < products.getChildCount(); i++) {
      // A space goes before every name but the first: buttons a, b, c give "a b c".
      text.append(i == 0 ? "" : " ").append(((Button) products.getChildAt(i)).getText());
    }
    return text.toString();
  }

  private static int background(View view) {
    // The test expects each tab background to be a plain color drawable.
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  private static int color(int resId) {
    return RuntimeEnvironment.getApplication().getColor(resId);
  }
}
