package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import unnamed.Logger2;
import unnamed.StringDecoder;
import unnamed.ErrorReporter;
import unnamed.ConfigConstants;

/**
 * The type CYF web view init provider.
 * (中文：  CYF Web视图初始化提供者。)
 */
public class CYFWebViewInitProvider extends ContentProvider {
  public static final String logTag = StringDecoder.decodeFourth(513,
      "");
  public static final String localizedMsgPrefix = StringDecoder.decodeThird(28,
      "");
  public static final String unsatisfiedLinkPrefix = StringDecoder.decodeFirst(
      ConfigConstants.reloadExtraKey >>> 16 & 0xffff ^ 0x6305,
      "");
  public static final String libraryName;

  static {
    int highBits = ConfigConstants.libraryNameKey >>> 16;
    libraryName = StringDecoder.decodeSecond(highBits + 65535 - (highBits | 0xffff) ^ 0xe60, "");
  }

  /**
   * Loads the native library, starts sensor data collection and sets the
   * WebView data directory suffix for secondary processes.
   * (中文：  加载本地库，启动传感器数据收集，并为次要进程设置WebView数据目录后缀。)
   *
   * @return false 错误
   */
  @Override
  public final boolean onCreate() {
    try {
      System.loadLibrary(libraryName);
      SensorDataBuilder builder = SensorDataBuilder.instance;
      try {
        Thread thread = new Thread(new SensorDataRunnable(builder));
        thread.start();
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    } catch (UnsatisfiedLinkError | Exception e) {
      Throwable throwable = e;
      SensorDataBuilder.nativeFailed = true;
      Log.e(logTag, unsatisfiedLinkPrefix + throwable.getMessage(), throwable);
    }

    //Fix the directory suffix for multi processing
    try {
      if (Build.VERSION.SDK_INT >= ((ConfigConstants.sdkLevelKey >>> 8 | 0xffffff00) + 256 ^ 0xb9)) {
        Context context = getContext();
        if (context != null) {
          String processName = Application.getProcessName();
          if (!context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
          }
        }
      }
    } catch (Exception e) {
      Logger2.error(logTag, localizedMsgPrefix + e.getLocalizedMessage());
    }

    return false;
  }

  /**
   * Not supported; always returns null.
   * (中文：  不支持；始终返回空值。)
   *
   * @param uri Uri
   * @param values the values to insert
   * @return 空值
   */
  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  /**
   * Not supported; always returns null.
   * (中文：  不支持；始终返回空值。)
   *
   * @param uri Uri
   * @param projection an array of columns
   * @param selection a selection statement
   * @param selectionArgs selected arguments
   * @param sortOrder the sort order
   * @return 空值
   */
  @Override
  public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    return null;
  }

  /**
   * Not supported; always returns an empty string.
   * (中文：  不支持；始终返回空字符串。)
   *
   * @param uri Uri
   * @return 空字符串
   */
  @Override
  public final String getType(Uri uri) {
    return "";
  }

  /**
   * Not supported; always returns 0.
   * (中文：  不支持；始终返回0。)
   *
   * @param uri Uri
   * @param selection a selection statement
   * @param selectionArgs selected arguments
   * @return 0
   */
  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  /**
   * Not supported; always returns 0.
   * (中文：  不支持；始终返回0。)
   *
   * @param uri Uri
   * @param values the values to update
   * @param selection a selection statement
   * @param selectionArgs selected arguments
   * @return 0
   */
  @Override
  public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    return 0;
  }
}
