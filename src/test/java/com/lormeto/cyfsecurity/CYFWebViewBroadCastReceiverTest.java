package com.lormeto.cyfsecurity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SecurityServiceManager;

@RunWith(RobolectricTestRunner.class)
public class CYFWebViewBroadCastReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // Every extra name is a hidden string (empty here), so each broadcast carries one value, told
  // apart by its type, as the service's broadcasts do.
  private void send(Intent intent) {
    app.sendBroadcast(intent.setClass(app, CYFWebViewBroadCastReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent broadcast() {
    return new Intent(CYFWebViewBroadCastReceiver.actionName);
  }

  @Test
  public void eachBroadcastBecomesItsActionOnTheManager() {
    SecurityServiceManager manager = new SecurityServiceManager(app, "key", "secret", "device", "token");
    ReceiverStateHolder.state.securityManager = manager;

    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.pendingUrlExtra, "https://example.com/a"));
    assertEquals("https://example.com/a", ReceiverStateHolder.state.pendingUrl);

    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.indexExtra, 3));
    assertEquals(3, manager.retryCount);
    assertTrue(manager.tokenValid);

    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.arrayExtra, new String[] {"a", "b"}));
    assertArrayEquals(new String[] {"a", "b"}, manager.cachedParts);

    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.enableExtra, false));
    assertFalse(manager.tokenValid);
    assertEquals(0, manager.retryCount);
    // Without the enable value, the manager keeps its own.
    send(broadcast().putExtra("other", true));
    assertFalse(manager.tokenValid);

    // true sets every flag, bypass first: the manager stops and falls back to its own session.
    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.bypassExtra, true));
    assertTrue(manager.destroyed.get());
    assertTrue(manager.serviceSession.running.get());

    // A stopped manager takes nothing but a bypass.
    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.indexExtra, 4));
    assertEquals(0, manager.retryCount);
  }

  @Test
  public void otherActionsAndMissingManagerAreIgnored() {
    SecurityServiceManager manager = new SecurityServiceManager(app, "key", "secret", "device", "token");
    ReceiverStateHolder.state.securityManager = manager;
    send(new Intent("other").putExtra(CYFWebViewBroadCastReceiver.indexExtra, 7));
    assertEquals(0, manager.retryCount);

    ReceiverStateHolder.state.securityManager = null;
    send(broadcast().putExtra(CYFWebViewBroadCastReceiver.indexExtra, 7));
    assertEquals(0, manager.retryCount);
  }
}
