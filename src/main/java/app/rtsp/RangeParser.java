package app.rtsp;

import java.util.ArrayList;
import java.util.List;

public interface RangeParser {

    /**
     * Parses the range string.
     *
     * @param range range string
     * @return parsed range
     */
    int[] parse(String range);

    /**
     * Checks whether this parser handles the range string.
     *
     * @param range range
     * @return true if valid
     */
    boolean matches(String range);

    /**
     * A helper class to find suitable parsers for a given range string
     * format.
     */
    abstract class RangeParsers {

        /**
         * find returns the first match, so order matters. A string with neither "-" nor ";"
         * matches no parser, and find returns null.
         */
        private static final List formats = new ArrayList<>();

        /**
         * Finds the first parser that matches the range string.
         * 
         * @param range
         *            range string
         * @return range parser, or null if none matches
         */
        static RangeParser find(final String range) {

            for (final Object format : formats) {
                final RangeParser p = (RangeParser) format;
                if (p.matches(range))
                    return p;
            }
            return null;
        }

        static {

            /*
             * Add in the default supported range formats.
             */
            formats.add(new DashRangeParser());
            formats.add(new SingleValueRange());
        }
    }

    /**
     * Parses ranges of the form start-end.
     */
    final class DashRangeParser implements RangeParser {

        @Override
        public boolean matches(String range) {

            // Excludes ";" so strings with ";" always go to SingleValueRange, even when they also
            // contain "-".
            boolean result = range.contains("-") && !range.contains(";");
            return result;
        }

        @Override
        public int[] parse(String range) {

            int[] array = {0, 0};
            // "5000-5001" gives {5000, 5001}. Parts after the second are ignored, and non-integer
            // parts throw NumberFormatException.
            String[] ports = range.split("-");
            array[0] = Integer.parseInt(ports[0]);
            array[1] = Integer.parseInt(ports[1]);
            return array;
        }
    }

    /**
     * Used for default single value property.
     */
    final class SingleValueRange implements RangeParser {

        @Override
        public boolean matches(final String range) {

            boolean result = range.contains(";");
            return result;
        }

        @Override
        public int[] parse(String range) {

            // Only the text before the first ";" is used: "5000;x" gives {5000, 5000}.
            int val = Integer.parseInt(range.split(";")[0]);
            int[] array = {val, val};

            return array;
        }
    }
}
