/*
 * Handles one broadcast action that drives the shared security manager held in
 * ReceiverStateHolder. After the context, intent and action checks, a pending URL or host extra is
 * stored on the state and ends handling. Otherwise the manager is read under the state's lock, a
 * destroyed manager is skipped unless the bypass extra is set, and the remaining extras are turned
 * into action objects. Each action runs through runSafely in a fixed order, so one failing action
 * does not stop the later ones.
 */
package com.lormeto.cyfsecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BooleanValueAction;
import unnamed.SecurityServiceManager;
import unnamed.ManagerAction;
import unnamed.Logger2;
import unnamed.ManagerStateAction;
import unnamed.KeyValueAction;
import unnamed.StringDecoder;
import unnamed.IntValueAction;
import unnamed.LogFormatter;
import unnamed.ErrorReporter;
import unnamed.ConfigConstants;
import unnamed.StringValueAction;
import unnamed.StringArrayAction;

/**
 * The type CYF web view broad cast receiver.
 * (中文：  CYF Web视图广播接收器。)
 */
public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {

  /**
   * Every static string here is computed once, at class initialisation, by a StringDecoder call.
   * Extra names and log texts are compared against these values, so changing an index or mask
   * changes which intent key or message is used.
   */
  public static final String mismatchSeparator = StringDecoder.decodeThird(572, "");
  public static final String logPrefix = StringDecoder.decodeFirst(774,
      "");
  public static final String countPrefix;
  public static final String nullServiceMsg;
  public static final String logTag;
  public static final String conflictingFlagsMsg;
  public static final String conflictingFlagsMsg2;
  public static final String nullContextMsg;
  public static final String nullStateMsg;
  public static final String exceptionPrefix;
  public static final String exceptionPrefix2;
  public static final String exceptionPrefix3;
  public static final String nullIntentMsg;
  public static final String receiveErrorPrefix;
  public static final String enableExtra;
  public static final String forceExtra;
  public static final String muteExtra;
  public static final String urlExtra;
  public static final String refreshExtra;
  public static final String arrayExtra;
  public static final String indexExtra;
  public static final String actionName;
  public static final String reloadExtra;
  public static final String resetExtra;
  public static final String keyExtra;
  public static final String flagExtra;
  public static final String valueExtra;
  public static final String pendingUrlExtra;
  public static final String bypassExtra;
  public static final String debugExtra;
  public static final String hostExtra;

  static {
    // countKey is read once and used twice: its upper 16 bits feed countPrefix, and its lower 16
    // bits feed arrayExtra further down.
    int countKey = ConfigConstants.countPrefixKey;
    int highBits = countKey >>> 16;
    // The whole argument is built from highBits alone, so only the upper half of countKey affects
    // countPrefix.
    countPrefix = StringDecoder.decodeSecond(
        0 - ~(highBits & 0xffff) + (~highBits | 0xffff) + (highBits & ~0xffff) ^ 0x3c04,
        "");
    nullServiceMsg = StringDecoder.decodeFourth(ConfigConstants.nullServiceKey & 0xffff ^ 0x4990,
        "");
    logTag = StringDecoder.decodeThird(ConfigConstants.logTagKey >>> 16 & 0xffff ^ 0x8e96,
        "");
    conflictingFlagsMsg = StringDecoder.decodeFirst(0,
        "");
    conflictingFlagsMsg2 = StringDecoder.decodeSecond(
        ConfigConstants.conflictingFlagsKey >>> 16 & 0xffff ^ 0x62ea,
        "");
    nullContextMsg = StringDecoder.decodeFourth(ConfigConstants.nullContextKey & 0xffff ^ 0x1d4f, "");
    nullStateMsg = StringDecoder.decodeThird(ConfigConstants.nullStateKey & 0xffff ^ 0x9ff6,
        "");
    exceptionPrefix = StringDecoder.decodeFirst(64,
        "");
    exceptionPrefix2 = StringDecoder.decodeSecond(250,
        "");
    exceptionPrefix3 = StringDecoder.decodeFourth(
        ConfigConstants.activeCheckErrorKey >>> 16 & 0xffff ^ 0xb58e,
        "");
    nullIntentMsg = StringDecoder.decodeThird(ConfigConstants.nullIntentKey >>> 16 & 0xffff ^ 0xc6d6,
        "");
    receiveErrorPrefix = StringDecoder.decodeFirst(
        ConfigConstants.receiveErrorKey >>> 16 & 0xffff ^ 0x9bb5,
        "");
    enableExtra = StringDecoder.decodeSecond(ConfigConstants.enableExtraKey >>> 16 & 0xffff ^ 0x3940, "");
    forceExtra = StringDecoder.decodeFourth(451, "");
    muteExtra = StringDecoder.decodeThird(ConfigConstants.muteExtraKey >>> 16 & 0xffff ^ 0x917c,
        "");
    urlExtra = StringDecoder.decodeFirst(130, "");
    refreshExtra = StringDecoder.decodeSecond(ConfigConstants.refreshExtraKey & 0xffff ^ 0x3a75, "");
    arrayExtra = StringDecoder.decodeFourth(countKey & 0xffff ^ 0xaadd, "");
    indexExtra = StringDecoder.decodeThird(ConfigConstants.indexExtraKey >>> 16 & 0xffff ^ 0x98e1,
        "");
    actionName = StringDecoder.decodeFirst(ConfigConstants.actionNameKey >>> 16 & 0xffff ^ 0xa23b,
        "");
    reloadExtra = StringDecoder.decodeSecond(ConfigConstants.reloadExtraKey & 0xffff ^ 0x7193, "");
    resetExtra = StringDecoder.decodeFourth(482, "");
    keyExtra = StringDecoder.decodeThird(0, "");
    flagExtra = StringDecoder.decodeFirst(ConfigConstants.flagExtraKey & 0xffff ^ 0x46e2, "");
    valueExtra = StringDecoder.decodeSecond(ConfigConstants.valueExtraKey & 0xffff ^ 0x3627, "");
    pendingUrlExtra = StringDecoder.decodeFourth(503, "");
    bypassExtra = StringDecoder.decodeThird(13, "");
    debugExtra = StringDecoder.decodeFirst(200, "");
    hostExtra = StringDecoder.decodeSecond(ConfigConstants.hostExtraKey & 0xffff ^ 0xce80, "");
  }

  /**
   * Run safely with logging.
   * (中文：  安全运行并记录日志。)
   *
   * @param task the runnable task
   */
  public static void runSafely(Runnable task) {
    // Only Exception is caught, so an Error thrown by the task is not caught here or by the outer
    // handler in onReceive.
    try {
      task.run();
    } catch (Exception e) {
      //If any operation in the task fails, continue to next
      Logger2.error(logTag, LogFormatter.concat(new StringBuilder(), logPrefix, e), new Throwable[0]);
    }
  }
  /**
   * Called when broadcast intent is received.
   * (中文：  当接收到广播意图时调用。)
   *
   * <p>(中文：  意图可能包含描述操作所需的动作的参数。)
   *
   * @param context the application context
   * @param intent the received broadcast intent
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // This outer try logs and reports any Exception that escapes the individual guarded steps
    // below.
    try {
      if (context == null) {
        Logger2.error(logTag, nullContextMsg);
        return;
      }
      if (intent == null) {
        Logger2.error(logTag, nullIntentMsg);
        return;
      }
      // Calling equals on actionName rather than on the intent's action means an intent with no
      // action simply returns instead of throwing.
      if (!actionName.equals(intent.getAction())) {
        return;
      }

      ReceiverState state;
      try {
        state = ReceiverStateHolder.state;
      } catch (Exception e) {
        Logger2.error(logTag, exceptionPrefix + e.getMessage());
        return;
      }
      if (state == null) {
        Logger2.error(logTag, nullServiceMsg);
        return;
      }

      // The pending URL and host extras are exclusive with everything else: when present, the
      // value is stored and handling returns, so no other extra in the same intent is acted on.
      // The host is only checked when no pending URL is given.
      if (intent.getStringExtra(pendingUrlExtra) != null) {
        state.pendingUrl = intent.getStringExtra(pendingUrlExtra);
        return;
      }

      if (intent.getStringExtra(hostExtra) != null) {
        state.host = intent.getStringExtra(hostExtra);
        return;
      }

      SecurityServiceManager securityManager;
      try {
        // The manager is read while holding the state's monitor, and every later call uses this
        // local copy, so it stays fixed for the rest of the broadcast.
        synchronized (state) {
          securityManager = state.securityManager;
        }
      } catch (Exception e) {
        Logger2.error(logTag, exceptionPrefix2 + e.getMessage());
        return;
      }
      if (securityManager == null) {
        Logger2.error(logTag, nullStateMsg);
        return;
      }

      try {
        // A destroyed manager is only handled further when the bypass extra is true. If this check
        // throws, the failure is logged and processing continues.
        if (securityManager.destroyed.get()) {
          if (!intent.getBooleanExtra(bypassExtra, false)) {
            return;
          }
        }
      } catch (Exception e) {
        Logger2.error(logTag, exceptionPrefix3 + e.getMessage());
      }

      // Boolean extras that are absent default to false, so an intent without any flags skips all
      // of the flag-driven actions.
      boolean bypass = intent.getBooleanExtra(bypassExtra, false);
      boolean debug = intent.getBooleanExtra(debugExtra, false);
      boolean refresh = intent.getBooleanExtra(refreshExtra, false);
      boolean flag = intent.getBooleanExtra(flagExtra, false);
      boolean force = intent.getBooleanExtra(forceExtra, false);
      boolean reload = intent.getBooleanExtra(reloadExtra, false);
      boolean mute = intent.getBooleanExtra(muteExtra, false);
      boolean reset = intent.getBooleanExtra(resetExtra, false);

      // Conflicting pairs are resolved in favour of the first flag. For example, force=true with
      // mute=true clears mute, so only ManagerAction code 0 runs later.
      if (force && mute) {
        Logger2.warn(logTag, conflictingFlagsMsg);
        mute = false;
      }
      if (reload && reset) {
        Logger2.warn(logTag, conflictingFlagsMsg2);
        reset = false;
      }

      // Bypass runs ManagerAction code 4 and returns at once, skipping debug, refresh, values and
      // every other flag.
      if (bypass) {
        runSafely(new ManagerAction(securityManager, 4));
        return;
      }

      if (debug) {
        runSafely(new ManagerAction(securityManager, 5));
      }
      if (refresh) {
        runSafely(new ManagerStateAction(securityManager, 1));
      }
      if (flag) {
        runSafely(new ManagerStateAction(securityManager, 2));
      }

      String url = intent.getStringExtra(urlExtra);
      if (url != null) {
        runSafely(new StringValueAction(securityManager, url, false, 4));
      }

      String key = intent.getStringExtra(keyExtra);
      String value = intent.getStringExtra(valueExtra);
      // Both key and value must be non-null and non-blank. With key " " and value "x", no action
      // runs and a warning is logged instead.
      if (key != null && !key.trim().isEmpty() && value != null && !value.trim().isEmpty()) {
        runSafely(new KeyValueAction(0, securityManager, key, value));
      } else if (key != null || value != null) {
        // The two booleans in the warning show which side was null or blank; in the example above
        // they print true, then the separator, then false.
        Logger2.warn(logTag, countPrefix + (key == null || key.trim().isEmpty()) + mismatchSeparator + (value == null || value.trim().isEmpty()));
      }

      String[] arrayValue = intent.getStringArrayExtra(arrayExtra);
      if (arrayValue != null) {
        runSafely(new StringArrayAction(securityManager, arrayValue, false, 4));
      }

      // hasExtra gates the action, so the default of true only applies when the extra exists but
      // is not stored as a boolean.
      if (intent.hasExtra(enableExtra)) {
        boolean enable = intent.getBooleanExtra(enableExtra, true);
        runSafely(new BooleanValueAction(1, securityManager, enable));
      }

      if (intent.hasExtra(indexExtra)) {
        // As above, the default of 0 is only used when the extra exists with a non-int type.
        int index = intent.getIntExtra(indexExtra, 0);
        runSafely(new IntValueAction(index, 0, securityManager));
      }

      // The four ManagerAction flags run last, after all value actions, in the order force,
      // reload, mute, reset.
      if (force) {
        runSafely(new ManagerAction(securityManager, 0));
      }
      if (reload) {
        runSafely(new ManagerAction(securityManager, 1));
      }
      if (mute) {
        runSafely(new ManagerAction(securityManager, 2));
      }
      if (reset) {
        runSafely(new ManagerAction(securityManager, 3));
      }
    } catch (Exception e) {
      // The exception is both logged and passed to ErrorReporter before onReceive returns
      // normally.
      Logger2.error(logTag, LogFormatter.concat(new StringBuilder(), receiveErrorPrefix, e));
      ErrorReporter.report(e);
    }
  }

}
