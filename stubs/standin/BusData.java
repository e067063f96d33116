package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The small data file of bus lines, stops and places around Shiyan (stubs/standin/bus-data.json, or the file the
 * system property "standin.busdata" names) that both the server stand-in and the AMap search stand-ins answer from.
 * A line is one direction: its stops in riding order and its reverse line's id.
 */
public final class BusData {

    public static class Stop {
        public String id;
        public String name;
        public double lat;
        public double lng;
    }

    public static class Line {
        public String id;
        public String name;
        public String reverse;
        public String price;
        public String earlyHour;
        public String lastHour;
        public int headwayMinutes;
        public int minutesPerStop;
        public List<String> stops;
    }

    public static class Place {
        public String id;
        public String title;
        public String address;
        public String adName;
        public String type;
        public String typeCode;
        public double lat;
        public double lng;
    }

    public String province;
    public String city;
    public List<Stop> stops = new ArrayList<>();
    public List<Line> lines = new ArrayList<>();
    public List<Place> places = new ArrayList<>();

    private static BusData loaded;

    public static synchronized BusData get() {
        if (loaded == null) {
            try {
                String text = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.busdata",
                        "stubs/standin/bus-data.json"))), StandardCharsets.UTF_8);
                loaded = new Gson().fromJson(text, BusData.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return loaded;
    }

    public Stop stop(String id) {
        for (Stop stop : stops) {
            if (stop.id.equals(id)) return stop;
        }
        return null;
    }

    public Line line(String id) {
        for (Line line : lines) {
            if (line.id.equals(id)) return line;
        }
        return null;
    }

    /** The stops of a line in riding order. */
    public List<Stop> stopsOf(Line line) {
        List<Stop> result = new ArrayList<>();
        for (String id : line.stops) result.add(stop(id));
        return result;
    }

    /** A line name without the "路" suffix, so "1路" and "1" name the same line. */
    public static String plainName(String name) {
        return name == null ? "" : name.trim().replace("路", "");
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
