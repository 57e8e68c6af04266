/*
 * Callbacks for a JSON load: its start, its finish, and each received object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonLoadCallback {

    void onLoadStarted();
    void onLoadFinished();
    void onJsonReceived(JSONObject jsonObject);

}
