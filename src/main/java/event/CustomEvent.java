package event;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracked event, with optional parameters. */
public class CustomEvent extends Event {
    private final Map params;

    public CustomEvent(String name, String sessionId) {
        this(name, null, sessionId);
    }

    public CustomEvent(String name, Map params, String sessionId) {
        super(name, sessionId);
        this.params = params;
    }

    @Override
    protected String getType() {
        return "event";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        if (params != null) {
            json.put("params", new JSONObject(params));
        }
    }
}
