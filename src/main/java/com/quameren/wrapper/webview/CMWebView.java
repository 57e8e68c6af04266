package com.quameren.wrapper.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quameren.wrapper.Main;
import com.quameren.wrapper.MainApplication;

import app.wrapper.core.web.WebEventHandler;
import app.wrapper.core.support.LocaleProperties;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class CMWebView extends WebView {

  public ValueCallback<Uri[]> filePathCallback;
  public WebEventHandler eventHandler;
  public String photoPath;                   // Picture upload variables
  public Main mainActivity;
  public String loadStatus = "ok";
  public boolean firstLoadFinished;

  /**
   * Assumes it is inflated inside a Main activity; any other context throws ClassCastException.
   */
  public CMWebView(Context context, AttributeSet attrs) {
    super(context, attrs);

    mainActivity = (Main) context;
    WebSettings webSettings = getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // Appends to the default user agent rather than replacing it, so the server can recognise the
    // wrapper and still see normal browser details.
    webSettings.setUserAgentString(webSettings.getUserAgentString() + " HeartWrapper_android_4.2.3.3494");
  }

  private void setFirstLoadFinished(boolean value) {
    firstLoadFinished = value;
  }

  // Image upload specific methods
  public final File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    // May be null if external storage is unavailable, in which case createTempFile falls back to
    // the system temp directory.
    File storageDir = mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    storageDir.getAbsolutePath();
    // createTempFile adds a unique part between prefix and suffix, for example
    // JPEG_20240101_120000_123.jpg, so two captures in the same second do not clash.
    File image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );

    return image;
  }

  public final List<Intent> queryShareTargets(Context context, Intent of, Uri contentUri) {
    String action = of.getAction();

    PackageManager packageManager = context.getPackageManager();

    // Query the share targets
    List<ResolveInfo> targets = packageManager.queryIntentActivities(of, 0);

    ArrayList<Intent> intents = new ArrayList<>();

    // One copy of the intent is made for each resolved activity, each pinned to that package.
    for (ResolveInfo resolveInfo : targets) {
      // Construct a new intent with with the same data as the original
      // intent but re-targeted at one of the activities we found above.
      Intent targetedShareIntent = new Intent(of);
      targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
      // Add the new re-targeted intent to the result list that will be returned
      intents.add(targetedShareIntent);

      // If there is a content URI then grant the receiving
      // activity temporary access to this content.
      if (contentUri != null) {
        // Read and write access is granted to each package up front, since the user has not yet
        // picked one.
        context.grantUriPermission(resolveInfo.activityInfo.packageName, contentUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }

      String name = resolveInfo.activityInfo.packageName;
    }
    return intents;
  }

  public void loadAppUrl() {
    Properties appProperties = MainApplication.properties;
    LocaleProperties localeProperties = new LocaleProperties();

    Locale locale = Locale.getDefault();
    String language = localeProperties.resolveLanguage(locale, appProperties);
    // Set the correct base url depending on the locale
    StringBuilder appServer = new StringBuilder("https://")
        .append(appProperties.getProperty("appServer"))
        .append("/")
        .append(language.equals("en") ? "" : language);

    this.loadUrl(appServer.toString());
  }

  public void handlePageLoaded(Uri tstate) {
    setFirstLoadFinished(true);

    // firstLoadFinished is always true at this point, because it is set just above.
    eventHandler.onPageLoaded(tstate, firstLoadFinished);
  }

  public void setEventHandler(WebEventHandler eventHandler) {
    this.eventHandler = eventHandler;
  }
}
