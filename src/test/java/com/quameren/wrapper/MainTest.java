package com.quameren.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.quameren.wrapper.hongkongcupid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  @Test
  @Config(qualifiers = "zh")
  public void openShowsSplashAndLoadsAppUrlInLanguage() {
    java.util.Locale.setDefault(java.util.Locale.CHINESE);
    Main main = Robolectric.buildActivity(Main.class).setup().get();

    assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_splashlayout).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.activity_main_webview).getVisibility());
    WebView webView = main.findViewById(R.id.activity_main_webview);
    assertEquals("https://www.hongkongcupid.com/zh", shadowOf(webView).getLastLoadedUrl());
  }
}
