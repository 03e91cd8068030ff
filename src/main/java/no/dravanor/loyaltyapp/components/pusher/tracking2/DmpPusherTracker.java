package no.dravanor.loyaltyapp.components.pusher.tracking2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.pusher.PushListener;

/**
 * Maps push callbacks to DMP events. Every event carries platform=android and passes a flush task,
 * so each event is followed by a flush.
 */
public class DmpPusherTracker implements PushListener {

    private DmpTracker tracker;

    public DmpPusherTracker(DmpTracker tracker) {

        this.tracker = tracker;
    }

    private EventProperties newPlatformParams() {
        EventProperties properties = new EventProperties();
        properties.putString("platform", "android");
        return properties;
    }

    private HashMap<String, Object> parsePushData(String pushData) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON. JSON numbers come back as Double, so {"a":1} gives a=1.0.
        // A payload that is not a JSON object is treated as having no data.
        try {
            return new Gson().fromJson(pushData, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    public void onMessage(String token, String messageId) {

        EventProperties properties = newPlatformParams();
        properties.putString("token", token);
        properties.putString("message_id", messageId);

        // Both open callbacks send the same event name and differ only in push_data.
        tracker.trackWithCallback("notification:open", properties, FlushAfterOpenTask.create(tracker));
    }

    @Override
    public void onMessageWithData(String token, String messageId, String pushData) {

        EventProperties properties = newPlatformParams();
        properties.putString("token", token);
        properties.putString("message_id", messageId);

        HashMap<String, Object> map = parsePushData(pushData);
        // push_data is left out when the payload is null, empty, "{}" or not a JSON object.
        if (map != null && !map.isEmpty()) {
            properties.putMap("push_data", map);
        }

        tracker.trackWithCallback("notification:open", properties, FlushAfterOpenWithDataTask.create(tracker));
    }

    @Override
    public void onUnregister(String token) {
        // A null token sends no event at all.
        if(token == null) return;

        EventProperties properties = newPlatformParams();
        properties.putString("token", token);

        tracker.trackWithCallback("unregister", properties, FlushAfterUnregisterTask.create(tracker));
    }

    @Override
    public void onRegister(int memberId, String token) {

        EventProperties properties = newPlatformParams();
        // memberId is put as an int. The token is not null-checked here, unlike in onUnregister.
        properties.putInteger("member_id", memberId);
        properties.putString("token", token);

        tracker.trackWithCallback("register", properties, FlushAfterRegisterTask.create(tracker));
    }
}
