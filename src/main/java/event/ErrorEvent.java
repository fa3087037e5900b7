package event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash, ANR or reported error. FileEventCache writes it at once to its own crash file, and
 * crash files are reported first.
 */
public class ErrorEvent extends Event {
    private final String error;

    public ErrorEvent(String name, String error, String sessionId) {
        super(name, sessionId);
        this.error = error;
    }

    @Override
    protected String getType() {
        return "error";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("error", error);
    }
}
