// Stand-in for Airship's AirshipChannel: the device's channel. With no Airship server here,
// registration keeps a locally made channel id.
package com.urbanairship.channel;

import com.urbanairship.PreferenceDataStore;

import java.util.UUID;

import com.urbanairship.Logger;

public class AirshipChannel {
  private static final String CHANNEL_ID_KEY = "com.urbanairship.push.CHANNEL_ID";
  private final PreferenceDataStore dataStore;

  public AirshipChannel(PreferenceDataStore dataStore) {
    this.dataStore = dataStore;
  }

  /** Updates the channel registration. */
  public void updateRegistration() {
    if (getId() == null) {
      dataStore.get(CHANNEL_ID_KEY).put(UUID.randomUUID().toString());
    }
    Logger.debug("Channel registration updated: %s", getId());
  }

  public String getId() {
    return dataStore.getString(CHANNEL_ID_KEY, null);
  }
}
