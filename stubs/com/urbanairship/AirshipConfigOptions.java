// Stand-in for Airship's AirshipConfigOptions: app key and secret from assets/airshipconfig.properties.
package com.urbanairship;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;


public class AirshipConfigOptions {
  public static final String DEFAULT_PROPERTIES_FILENAME = "airshipconfig.properties";

  /** The key and secret of the mode in use (production or development). */
  public final String appKey;
  public final String appSecret;
  public final boolean inProduction;

  private AirshipConfigOptions(Builder builder) {
    inProduction = builder.inProduction;
    appKey = inProduction ? builder.productionAppKey : builder.developmentAppKey;
    appSecret = inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
  }

  public static final class Builder {
    private String productionAppKey;
    private String productionAppSecret;
    private String developmentAppKey;
    private String developmentAppSecret;
    private boolean inProduction;

    public Builder applyDefaultProperties(Context context) {
      return applyProperties(context, DEFAULT_PROPERTIES_FILENAME);
    }

    public Builder applyProperties(Context context, String file) {
      Properties properties = new Properties();
      try (InputStream in = context.getResources().getAssets().open(file)) {
        properties.load(in);
      } catch (IOException e) {
        Logger.error(e, "AirshipConfigOptions - unable to load %s", file);
        return this;
      }
      // Only these five properties are read, while Airship's builder also takes other settings
      // from the file, such as the log level.
      productionAppKey = properties.getProperty("productionAppKey", productionAppKey);
      productionAppSecret = properties.getProperty("productionAppSecret", productionAppSecret);
      developmentAppKey = properties.getProperty("developmentAppKey", developmentAppKey);
      developmentAppSecret = properties.getProperty("developmentAppSecret", developmentAppSecret);
      if (properties.getProperty("inProduction") != null) {
        inProduction = Boolean.parseBoolean(properties.getProperty("inProduction").trim());
      }
      return this;
    }

    public Builder setInProduction(boolean inProduction) {
      this.inProduction = inProduction;
      return this;
    }

    public AirshipConfigOptions build() {
      return new AirshipConfigOptions(this);
    }
  }
}
