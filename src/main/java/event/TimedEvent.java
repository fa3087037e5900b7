package event;

import org.json.JSONException;
import org.json.JSONObject;

/** A page or activity shown between start and finish. */
public class TimedEvent extends Event {
    private long startTime;
    private long endTime;

    public TimedEvent(String name, String sessionId) {
        super(name, sessionId);
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void finish() {
        endTime = System.currentTimeMillis();
    }

    @Override
    protected String getType() {
        return "page";
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("start", startTime);
        json.put("end", endTime);
        json.put("duration", endTime - startTime);
    }
}
