/*
 * Robolectric tests of CYFWebViewService. Before each test, the service is created and sent a
 * start intent, and the main looper is idled so the runnable that onStartCommand posts reads the
 * extras and starts the session. The tests then play the session core by handing ServiceMessages
 * to the tracker's callback, and count and inspect the broadcasts the service sends to the
 * receiver. Every broadcast is checked to be explicit to the receiver class and to carry the
 * service's action.
 */
package com.lormeto.cyfsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelKind;
import unnamed.SecurityServiceManager;
import unnamed.ServiceCommand;
import unnamed.ServiceMessage;
import unnamed.WebTracker;

@RunWith(RobolectricTestRunner.class)
public class CYFWebViewServiceTest {
  private Application app;
  private CYFWebViewService service;
  private WebTracker tracker;

  @Before
  public void startSession() {
    app = RuntimeEnvironment.getApplication();
    ReceiverStateHolder.state.securityManager = null; // the receiver gets the broadcasts but acts on no manager
    // Every extra name is a hidden string (empty here), so one extra carries all the start values.
    Intent start = new Intent(app, CYFWebViewService.class).putExtra(SecurityServiceManager.keyExtra, "value");
    // Flags 0 and start id 1, as a first delivered start would have.
    service = Robolectric.buildService(CYFWebViewService.class, start).create().startCommand(0, 1).get();
    // The start work is posted, so without this idle no session or tracker would exist yet.
    shadowOf(Looper.getMainLooper()).idle();
    tracker = service.session.get();
  }

  private List<Intent> broadcasts() {
    // The application's list holds every broadcast of the test in order, so sizes and indexes
    // count from the service's creation.
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    for (Intent intent : sent) {
      assertEquals(CYFWebViewBroadCastReceiver.class.getName(), intent.getComponent().getClassName());
      assertEquals(CYFWebViewService.broadcastAction, intent.getAction());
    }
    return sent;
  }

  @Test
  public void sessionStartAndStopSendTheirBroadcasts() {
    assertTrue(tracker.started.get());
    assertEquals("value", service.apiKey);
    assertEquals(3, broadcasts().size()); // created, then the session's refresh and key flags

    // The session core releases both channels, as it does when it is done.
    tracker.callback.onMessage(new ServiceMessage(ServiceCommand.RELEASE, ChannelKind.WITH_OPTIONS, "done"));
    // Releasing one channel adds exactly one broadcast.
    assertEquals(4, broadcasts().size());
    tracker.callback.onMessage(new ServiceMessage(ServiceCommand.RELEASE, ChannelKind.WITH_KEY, "done"));
    assertEquals(5, broadcasts().size());
    // Only after both channels are released is the tracker finished, the session cleared and the
    // service stopped by itself.
    assertTrue(tracker.finished.get());
    assertNull(service.session.get());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void configuredOptionsSendStatus() {
    // CONFIGURE on the options channel takes its payload as the device id and sends the code back
    // in a status broadcast.
    ServiceMessage message = new ServiceMessage(ServiceCommand.CONFIGURE, ChannelKind.WITH_OPTIONS, "device");
    message.code = 5;
    tracker.callback.onMessage(message);

    // Index 3 is the first broadcast after the three sent while starting.
    Intent status = broadcasts().get(3);
    assertEquals("device", service.deviceId);
    assertEquals(5, status.getIntExtra(CYFWebViewService.codeExtraKey, 0));
  }

  @Test
  public void startWithoutIntentSendsErrorAndStops() {
    // Created but never started, so no session exists for this service.
    CYFWebViewService bare = Robolectric.buildService(CYFWebViewService.class).create().get();
    // The count includes the three broadcasts of the service started before the test.
    int before = broadcasts().size();
    // A null intent is the case where the system restarts a service without one; start id 2
    // differs from the first service's.
    bare.onStartCommand(null, 0, 2);

    assertEquals(before + 1, broadcasts().size());
    assertTrue(shadowOf(bare).isStoppedBySelf());
  }
}
