/*
 * Packs many unrelated callbacks into one class whose behaviour rests on a kind code and a single
 * target object. Each method casts target to the type it needs and forwards to it: a count-down
 * latch, Android resources, a message dispatcher, a character trie node, a ContentInfo, a
 * depth-sorted node set and others. The int-only constructor builds its own target for kinds 5, 9,
 * 14 and 21 and otherwise builds a composite message-info provider, while the other constructors
 * take the target from the caller. A method must only be called on an instance whose target has
 * the type that method casts to, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;

import androidx.compose.ui.node.LayoutNode;

import com.quameren.wrapper.hongkongcupid.R;
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.auth.zzfa;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;

import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHandler implements WebMessageListenerBoundaryInterface, MessengerApi, TimedCues, MenuHoverListener, OnSuccessListener, OnFailureListener, OnCanceledListener, ContentInfoView, QueuedMessenger, SubtitleTrack, SessionContract, FieldWriter, InitListener, ChannelCallHandler, CompletionListener {
   /**
    * Fallback provider for the composite built in the default constructor branch when reflection
    * cannot supply the descriptor-based one.
    */
   public static final InfoFactory FACTORY = new InfoFactory(1);
   /**
    * Read only by the int constructor and by toString. The other methods ignore it and depend on
    * the target's type.
    */
   public final int kind;
   public final Object target;

   public MultiRoleHandler(final int kind) {
      this.kind = kind;
      switch (kind) {
         case 5:
            this.target = new AtomicInteger(0);
            break;
         case 9:
            // A single count means the first of onSuccess, onFailure or onCanceled releases
            // waiters. Later calls find the latch at zero and change nothing.
            this.target = new CountDownLatch(1);
            break;
         case 14:
            // Nodes are kept in depth order so add and remove below work on a sorted set.
            NodeOrdering ordering = NodeOrderings.byDepth;
            this.target = new SortedNodeSet(ordering);
            break;
         case 21:
            this.target = new SizedStore(10);
            break;
         default:
            MessageInfoProvider descriptorProvider;
            try {
               // Any failure here falls back to FACTORY, because the cast sits inside the try as
               // well: a missing class, a missing getInstance, an invocation error or a result of
               // the wrong type.
               descriptorProvider = (MessageInfoProvider)Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object)null);
            } catch (Exception e) {
               descriptorProvider = FACTORY;
            }

            // InfoFactory.DEFAULT is placed first in the array, with the reflected or fallback
            // provider after it.
            CompositeInfoProvider composite = new CompositeInfoProvider(new MessageInfoProvider[]{InfoFactory.DEFAULT, descriptorProvider});
            Charset utf8 = zzfa.a;
            this.target = composite;
            break;
      }

   }

   /**
    * Bits of mask override arguments. Bit 2 starts at 0, bit 4 ends at the text length, and
    * ignoreCase is true only when bit 8 is clear. For example, mask 6 searches the whole text with
    * case folding, whatever start and end were passed.
    */
   public static List searchTrieWithDefaults(final MultiRoleHandler handler, final CharSequence text, final int start, final int end, final Function2 stopCondition, final int mask) {
      return handler.searchTrie(text, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? text.length() : end, (mask & 8) == 0, stopCondition);
   }

   /**
    * Stores the given target and kind unchanged, for roles whose target the caller builds.
    */
   public MultiRoleHandler(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Links the output back to this handler, so that writeGroup's schema writes nested fields
    * through this same object.
    */
   public MultiRoleHandler(final CodedOutput output) {
      this.kind = 8;
      NullChecks.checkNotNull(output, "output");
      this.target = output;
      output.writer = this;
   }

   public MultiRoleHandler(final ContentInfo info) {
      this.kind = 10;
      // getClass on a null ContentInfo throws NullPointerException before anything is stored.
      info.getClass();
      this.target = (ContentInfo)info;
   }

   public MultiRoleHandler(final Resources resources) {
      this.kind = 13;
      // Same null check as above, for the Resources target used by the string builders below.
      resources.getClass();
      this.target = resources;
   }

   public UUID getSchemeUuid() {
      return UuidConstants.NIL;
   }

   public int getState() {
      return 1;
   }

   /**
    * Empty parts are skipped. The first non-empty part is taken as is, and each later one is
    * merged with the result so far through the exo_item_list resource format. For example,
    * ("English", "", "Commentary") applies that format once, to "English" and "Commentary". A null
    * part throws on length().
    */
   public String joinWithCommas(final String... parts) {
      String joined = "";
      for (String part : parts) {
         if (part.length() > 0) {
            if (TextUtils.isEmpty(joined)) {
               joined = part;
            } else {
               joined = ((Resources)this.target).getString(R.string.exo_item_list, joined, part);
            }
         }
      }
      return joined;
   }

   /**
    * Session acquire and release do nothing for this handler.
    */
   public void release(final DrmEventDispatcher dispatcher) {
   }

   public boolean remove(final LayoutNode node) {
      // When node.E() is false, an illegal-state error with the unattached-node message is raised
      // before the set is touched.
      if (!node.E()) {
         Checks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
      }

      return ((SortedNodeSet)this.target).remove(node);
   }

   public boolean requiresSecureDecoder(final String mimeType) {
      return false;
   }

   /**
    * Descends from the target node one character at a time, from start up to end. It returns the
    * values of the node reached, or EmptyResults.EMPTY as soon as a character has no child.
    */
   public List searchTrie(final CharSequence text, int start, final int end, final boolean ignoreCase, final Function2 stopCondition) {
      if (text.length() != 0) {
         CharTrieNode node = (CharTrieNode)this.target;
         // When start is not below end on non-empty text, the loop is skipped and the root's own
         // values are returned.
         for (; start < end; start++) {
            char current = text.charAt(start);
            // A true stop condition ends the walk early, and the values of the node matched so far
            // are returned.
            if ((Boolean)stopCondition.invoke(current, (int)current)) {
               break;
            }

            CharTrieNode[] children = node.children;
            // Children are indexed by the character code, so the array must be long enough for
            // every code that reaches here.
            node = children[current];
            if (node == null) {
               // With ignoreCase the lower-case child is tried as a second chance. For text "Ab",
               // a root with only an 'a' child still matches through 'a' and then 'b'.
               if (ignoreCase) {
                  node = children[Character.toLowerCase(current)];
               } else {
                  node = null;
               }

               if (node == null) {
                  return EmptyResults.EMPTY;
               }
            }
         }

         return node.values;
      }

      // Empty text is rejected through the failure helper rather than returning the root's values.
      Failures.fail("Couldn't search in char tree for empty string");
      return null;
   }

   public void postOnMainThread(final float value) {
      try {
         // The value is handed to a ProgressRunnable on the main looper. Any exception while
         // posting goes to the error reporter and is not rethrown.
         new Handler(Looper.getMainLooper()).post(new ProgressRunnable(this, value, 0));
      } catch (Exception e) {
         ErrorReporter.report(e);
      }
   }

   /**
    * Writes a protobuf group: a start-group tag (wire type 3) and the message body through the
    * linked writer, then an end-group tag (wire type 4) with the same field number.
    */
   public void writeGroup(final int fieldNumber, final Object value, final WriteSchema schema) {
      CodedOutput output = (CodedOutput)this.target;
      ProtoMessage message = (ProtoMessage)value;
      output.writeTag(fieldNumber, 3);
      schema.writeTo(message, output.writer);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Registers the handler without a task queue.
    */
   @Override
   public void setMessageHandler(final String channel, final IncomingMessageHandler handler) {
      ((MessageDispatcher)this.target).setMessageHandlerOnQueue(channel, handler, (TaskQueue)null);
   }

   @Override
   public int getNextEventTimeIndex(final long timeUs) {
      return -1;
   }

   /**
    * Cues are the same target list for any time. Together with one event at time 0 and no next
    * event index, the list never changes during playback.
    */
   @Override
   public List getCues(final long timeUs) {
      return (List)this.target;
   }

   /**
    * Drops only the pending hover callbacks posted with this menu as their token.
    */
   @Override
   public void onItemHoverExit(final MenuModel menu, final MenuItem item) {
      ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void accept(final Object value) {
      // The value is assumed to be a ClearException. Its message is sent to the callback under the
      // "Clear Failed" label.
      Throwable error = (ClearException)value;
      PreferenceProvider.sendFailure((Callback)this.target, new FailureDetails("Clear Failed", error.getMessage()));
   }

   @Override
   public ContentInfo getWrapped() {
      return (ContentInfo)this.target;
   }

   /**
    * The two WebView feature names this listener reports as supported.
    */
   @Override
   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   @Override
   public void onItemHoverEnter(final MenuModel menu, final MenuEntry item) {
      CascadingPopup popup = (CascadingPopup)this.target;
      Handler handler = popup.handler;
      // All pending hover work is cancelled before the new item is handled, whatever its token.
      handler.removeCallbacksAndMessages((Object)null);
      ArrayList shown = popup.shownMenus;
      int size = shown.size();
      int index = 0;

      // Linear search for the shown menu that owns the hovered item. Index -1 means it is not
      // shown, and then nothing is posted.
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((ShownMenu)shown.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      // Picks the menu shown just after the hovered one, if any. With shown menus [A, B, C],
      // hovering in B passes C, and hovering in C passes null.
      ++index;
      ShownMenu next = null;
      if (index < shown.size()) {
         next = (ShownMenu)shown.get(index);
      }

      // Posted 200 ms ahead with the menu as token, so onItemHoverExit for that menu can cancel it
      // before it runs.
      handler.postAtTime(new HoverRunnable(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public long getEventTime(final int index) {
      return 0L;
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.target).getSource();
   }

   @Override
   public void onMessage(final Object message, final Reply reply) {
      RenderContext context = (RenderContext)this.target;
      // Without a handler the message is answered at once with a null reply and otherwise ignored.
      if ((io.flutter.view.a)context.handler == null) {
         reply.reply((Object)null);
         return;
      }

      HashMap payload = (HashMap)message;
      String type = (String)payload.get("type");
      HashMap data = (HashMap)payload.get("data");
      // Types outside the five handled ones are ignored, and every path that gets past the handler
      // check ends with one null reply.
      switch (type) {
         case "tooltip": {
            String text = (String)data.get("message");
            if (text != null) {
               io.flutter.view.b bridge = ((io.flutter.view.a)context.handler).a;
               // Tooltip text is sent as an accessibility event only below API 28. On newer
               // versions the message has no effect.
               if (Build.VERSION.SDK_INT < 28) {
                  AccessibilityEvent event = bridge.e(0, 32);
                  event.getText().add(text);
                  bridge.i(event);
               }
            }
            break;
         }
         case "announce": {
            String text = (String)data.get("message");
            if (text != null) {
               io.flutter.view.a handler = (io.flutter.view.a)context.handler;
               // From API 36 a deprecation warning is logged, but the announcement is still made.
               if (Build.VERSION.SDK_INT >= 36) {
                  Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
               }

               handler.a.a.announceForAccessibility(text);
            }
            break;
         }
         case "tap": {
            Integer nodeId = (Integer)payload.get("nodeId");
            if (nodeId != null) {
               io.flutter.view.a handler = (io.flutter.view.a)context.handler;
               // Tap, focus and long press each forward the node id with their own action code (1,
               // 8 and 2). A missing nodeId skips the action.
               handler.a.h(nodeId, 1);
            }
            break;
         }
         case "focus": {
            Integer nodeId = (Integer)payload.get("nodeId");
            if (nodeId != null) {
               io.flutter.view.a handler = (io.flutter.view.a)context.handler;
               handler.a.h(nodeId, 8);
            }
            break;
         }
         case "longPress": {
            Integer nodeId = (Integer)payload.get("nodeId");
            if (nodeId != null) {
               io.flutter.view.a handler = (io.flutter.view.a)context.handler;
               handler.a.h(nodeId, 2);
            }
            break;
         }
         default:
            break;
      }

      reply.reply((Object)null);
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo)this.target).getClip();
   }

   /**
    * Forwarded to the activity binding held as target.
    */
   @Override
   public void addResultObserver(final ResultObserver observer) {
      ((ActivityBinding)((BindingSource)this.target)).addResultObserver(observer);
   }

   @Override
   public void setMessageHandlerOnQueue(final String channel, final IncomingMessageHandler handler, final TaskQueue queue) {
      ((MessageDispatcher)this.target).setMessageHandlerOnQueue(channel, handler, queue);
   }

   /**
    * Success, failure and cancel all release the same latch, so a waiter learns that the task
    * ended but not how.
    */
   @Override
   public void onCanceled() {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public void onFailure(final Exception exception) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public void onInitFailed(final IronSourceError error) {
      ((InitializationCompleteCallback)this.target).onInitializationFailed(error.getErrorMessage());
   }

   @Override
   public void onInitSuccess() {
      // The adapter's shared flag is set before the caller's callback runs, so code reached from
      // that callback already sees it as true.
      IronSourceMediationAdapter.b.set(true);
      ((InitializationCompleteCallback)this.target).onInitializationSucceeded();
   }

   @Override
   public void onMethodCall(final Sink call, final CallResult result) {
      TaggedHelper helper = (TaggedHelper)this.target;
      // With no secondary object the call returns without answering the result at all.
      if ((InitRequest2)helper.secondary == null) {
         return;
      }

      // Only Localization.getStringResource is served. Every other method gets notImplemented.
      if (!call.method.equals("Localization.getStringResource")) {
         ((InitResultCallback)result).notImplemented();
         return;
      }

      JSONObject arguments = (JSONObject)call.arguments;

      try {
         String key = arguments.getString("key");
         String locale;
         // The key is required and the locale is optional. A missing key throws JSONException,
         // which becomes an "error" reply carrying the exception message.
         if (arguments.has("locale")) {
            locale = arguments.getString("locale");
         } else {
            locale = null;
         }

         String value = ((InitRequest2)helper.secondary).getStringResource(key, locale);
         ((InitResultCallback)result).success(value);
      } catch (JSONException e) {
         String errorMessage = e.getMessage();
         ((InitResultCallback)result).error("error", errorMessage, (Object)null);
      }
   }

   @Override
   public void onPostMessage(final WebView view, final InvocationHandler message, final Uri sourceOrigin, final boolean isMainFrame, final InvocationHandler replyProxy) {
      WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface)BoundaryReflection.castTo(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] ports = boundaryMessage.getPorts();
      // Each boundary port is wrapped so the listener receives wrapper objects instead of raw
      // invocation handlers.
      WebMessagePortWrapper[] wrappedPorts = new WebMessagePortWrapper[ports.length];

      for (int i = 0; i < ports.length; ++i) {
         InvocationHandler port = ports[i];
         WebMessagePortWrapper wrapper = new WebMessagePortWrapper();
         wrapper.delegate = (WebMessagePortBoundaryInterface)BoundaryReflection.castTo(WebMessagePortBoundaryInterface.class, port);
         wrappedPorts[i] = wrapper;
      }

      PostedMessage posted;
      // When the WebView supports array buffers, type 0 gives a string message and type 1 an array
      // buffer. Any other type leaves posted null and the message is dropped. Older WebViews only
      // give string data.
      if (WebViewFeatureFlags.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
         WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)BoundaryReflection.castTo(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
         int type = payload.getType();
         if (type == 0) {
            posted = new PostedMessage(payload.getAsString());
         } else if (type != 1) {
            posted = null;
         } else {
            posted = new PostedMessage(payload.getAsArrayBuffer());
         }
      } else {
         posted = new PostedMessage(boundaryMessage.getData());
      }

      if (posted != null) {
         IsomorphicObjectBoundaryInterface proxy = (JsReplyProxyBoundaryInterface)BoundaryReflection.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
         // getOrCreatePeer gives the reply proxy one wrapper object, made through the factory when
         // the proxy has none yet.
         ReplyProxy peer = (ReplyProxy)proxy.getOrCreatePeer(new PeerFactory(proxy, 3));
         ((PostMessageListener)this.target).onPostMessage(view, posted, sourceOrigin, isMainFrame, peer);
      }
   }

   /**
    * The incoming value is ignored. The callback always receives an Outcome wrapping Unit.
    */
   @Override
   public void onResult(final Object value) {
      Void result = (Void)value;
      Callback callback = (Callback)this.target;
      callback.invoke(new Outcome(Unit.INSTANCE));
   }

   @Override
   public void onSuccess(final Object value) {
      ((CountDownLatch)this.target).countDown();
   }

   /**
    * A plain send is a sendWithReply whose reply callback is null.
    */
   @Override
   public void send(final String channel, final ByteBuffer message) {
      ((MessageDispatcher)this.target).sendWithReply(channel, message, (ReplyCallback)null);
   }

   @Override
   public void sendWithReply(final String channel, final ByteBuffer message, final ReplyCallback callback) {
      ((MessageDispatcher)this.target).sendWithReply(channel, message, callback);
   }

   @Override
   public Activity getActivity() {
      Activity activity = (Activity)((ActivityBinding)((BindingSource)this.target)).activity;
      // Fails with NullPointerException here when the binding holds no activity.
      activity.getClass();
      return activity;
   }

   @Override
   public TaskQueue makeBackgroundTaskQueue(final TaskQueue options) {
      return ((MessageDispatcher)this.target).makeBackgroundTaskQueue(options);
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public String toString() {
      // Kinds 10 and 14 describe their target. Every other kind uses Object's default text.
      switch (this.kind) {
         case 10:
            ContentInfo info = (ContentInfo)this.target;
            StringBuilder text = new StringBuilder("ContentInfoCompat{");
            text.append(info);
            text.append("}");
            return text.toString();
         case 14:
            return ((SortedNodeSet)this.target).toString();
         default:
            return super.toString();
      }
   }

   public void acquire(final DrmEventDispatcher dispatcher) {
   }

   public void add(final LayoutNode node) {
      // Same attachment check as remove, so an unattached node never enters the sorted set.
      if (!node.E()) {
         Checks.throwIllegalState("DepthSortedSet.add called on an unattached node");
      }

      ((SortedNodeSet)this.target).add(node);
   }

   /**
    * Builds a track name from the language display name and the role names, and falls back to the
    * label when both are empty.
    */
   public String buildLanguageOrLabelString(final TrackFormat format) {
      String language = format.language;
      String label = format.label;
      String displayName;
      // An empty or "und" language contributes no name.
      if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
         int sdk = PlatformInfo.SDK_INT;
         // Below API 21 the tag is passed to the Locale constructor instead of being parsed. From
         // API 24 the name is shown in the DISPLAY category locale.
         Locale locale = sdk >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
         Locale displayLocale;
         if (sdk >= 24) {
            displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
         } else {
            displayLocale = Locale.getDefault();
         }

         displayName = locale.getDisplayName(displayLocale);
         if (!TextUtils.isEmpty(displayName)) {
            try {
               // The end of the first code point is taken so that a surrogate pair is uppercased
               // as a unit. A lower-case name such as "français" becomes "Français".
               int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
               displayName = displayName.substring(0, firstCodePointEnd).toUpperCase(displayLocale) + displayName.substring(firstCodePointEnd);
            } catch (IndexOutOfBoundsException e) {
               // the name is kept as it is
            }
         } else {
            displayName = "";
         }
      } else {
         displayName = "";
      }

      String joined = joinWithCommas(displayName, buildRoleString(format));
      // The label is used only when neither a language name nor any role produced text. If the
      // label is empty too, the result is "".
      return TextUtils.isEmpty(joined) ? (TextUtils.isEmpty(label) ? "" : label) : joined;
   }

   public String buildRoleString(final TrackFormat format) {
      Resources resources = (Resources)this.target;
      int roleFlags = format.roleFlags;
      String roles;
      // Each set role bit adds one resource string in a fixed order. For example, roleFlags 0xA (2
      // and 8) gives the alternate string merged with the commentary string.
      if ((roleFlags & 2) != 0) {
         roles = resources.getString(R.string.exo_track_role_alternate);
      } else {
         roles = "";
      }

      if ((roleFlags & 4) != 0) {
         roles = joinWithCommas(roles, resources.getString(R.string.exo_track_role_supplementary));
      }

      if ((roleFlags & 8) != 0) {
         roles = joinWithCommas(roles, resources.getString(R.string.exo_track_role_commentary));
      }

      // Either bit of 0x440 adds the closed-captions string once.
      if ((roleFlags & 0x440) != 0) {
         return joinWithCommas(roles, resources.getString(R.string.exo_track_role_closed_captions));
      }

      return roles;
   }

   /**
    * No crypto configuration is ever offered, and the error is whatever object was stored as
    * target.
    */
   public DecryptionConfig getCryptoConfig() {
      return null;
   }

   public SessionError getError() {
      return (SessionError)this.target;
   }
}
