// Stand-in for zendesk.chat.PushNotificationsProvider of the Zendesk Chat SDK v2 (not served here): keeps the
// registered push token and reads chat pushes from a push's data. A chat push carries a "data" entry holding a
// JSON object with "type" ("zd.chat.msg" for an agent message, "zd.chat.end" for the end of the chat), "author"
// and "message"; any other push is not a chat push and gives null.
package zendesk.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class PushNotificationsProvider {
    private String pushToken;

    public void registerPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public PushData processPushNotification(Map<String, String> data) {
        String json = data == null ? null : data.get("data");
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            PushData.Type type;
            switch (object.optString("type")) {
                case "zd.chat.msg": type = PushData.Type.MESSAGE; break;
                case "zd.chat.end": type = PushData.Type.END; break;
                default: return null;
            }
            return new PushData(type, object.optString("author"), object.optString("message"));
        } catch (JSONException e) {
            return null;
        }
    }
}
