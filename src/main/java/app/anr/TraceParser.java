package app.anr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;

/**
 * Reads the head of an ANR trace file ("----- pid N at yyyy-MM-dd HH:mm:ss -----" and
 * "Cmd line: process") into an AnrTrace. With withMainStack the "main" thread's block is kept in
 * the extras under "main".
 */
public class TraceParser {
    private static final Pattern HEAD = Pattern.compile("^----- pid (\\d+) at (\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})");
    private static final String CMD_LINE = "Cmd line: ";

    /** Null when the file cannot be read or holds no process head. */
    public AnrTrace parse(String path, boolean withMainStack) {
        AnrTrace trace = null;
        StringBuilder main = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = HEAD.matcher(line);
                if (trace == null && m.find()) {
                    trace = new AnrTrace();
                    trace.setPid(Long.parseLong(m.group(1)));
                    trace.setTimestamp(parseTime(m.group(2)));
                } else if (trace != null && trace.getProcessName() == null && line.startsWith(CMD_LINE)) {
                    trace.setProcessName(line.substring(CMD_LINE.length()).trim());
                    if (!withMainStack) break;
                } else if (trace != null && withMainStack) {
                    if (main == null && line.startsWith("\"main\"")) {
                        main = new StringBuilder();
                    } else if (main != null && line.isEmpty()) {
                        break;
                    }
                    if (main != null) main.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            Logger.error("TraceParser", "read " + path, e);
            return null;
        }
        if (trace != null && main != null) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("main", main.toString());
            trace.setExtras(extras);
        }
        return trace;
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
