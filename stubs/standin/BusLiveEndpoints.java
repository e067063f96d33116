package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * The server stand-in's answers to buslive's IBusLiveApi: nearby stops, search, a line with its buses, a stop with
 * its lines, real-time data of collected lines and the user's commonly used addresses. Lines, stops and their points
 * come from the bus data file (BusData). Buses are computed from the clock: on each line a bus leaves the first stop
 * every headwayMinutes from earlyHour to lastHour (Beijing time) and needs minutesPerStop from stop to stop, waiting
 * at a stop for the first quarter of that time; so the answers change as time passes.
 *
 * Line and stop ids arrive RSA-encrypted (lineCode, destinationId) with the public key in the app. The stand-in has
 * no private key, but the app's RSA has no padding (RSA/ECB/NoPadding, what "RSA" means on Android), so the same id
 * always gives the same bytes: the stand-in encrypts each id it knows with that public key and looks the bytes that
 * arrive up among them.
 */
public final class BusLiveEndpoints {

    /** The public key the app encrypts line and stop ids with (a public key: anyone may hold it). */
    static final String BUS_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf77gxrzwhypUvjQKsndXk3fck1NAAkF7yNMG+l4pFphNq/59+xe5N8BAfKQjQFISaykMrxbbHkNbK6uxTi8BJbXZJz6KMXcW+/Xyij7no3C9beVZzsYHBtKRcGulnFttzpJ7lspmaC8PS6HKjTpm7zwQ+Ruam+Z1prYiRAXAFaQIDAQAB";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Stops farther than this from the point sent are not nearby. */
    static final double NEARBY_METRES = 1500;
    static final int NEARBY_MAX = 10;
    /** Share of the time between two stops that a bus waits at the stop it reached. */
    static final double DWELL = 0.25;

    /** The time the buses are computed for; a test may fix it. */
    public static volatile LongSupplier clock = System::currentTimeMillis;

    private BusLiveEndpoints() {
    }

    /** A bus of a line at a moment: the trip of the day and where it is (in stops from the first stop). */
    static final class Bus {
        final BusData.Line line;
        final int trip;
        final double progress;

        Bus(BusData.Line line, int trip, double progress) {
            this.line = line;
            this.trip = trip;
            this.progress = progress;
        }

        boolean arrived() {
            int last = line.stops.size() - 1;
            return progress >= last || progress - Math.floor(progress) < DWELL;
        }

        /** The 1-based order of the stop it is at (arrived) or heading to. */
        int busOrder() {
            int index = (int) Math.floor(progress);
            return arrived() ? Math.min(index, line.stops.size() - 1) + 1 : index + 2;
        }

        double[] point(BusData data) {
            List<BusData.Stop> stops = data.stopsOf(line);
            int index = Math.min((int) Math.floor(progress), stops.size() - 1);
            if (arrived() || index + 1 >= stops.size()) return new double[]{stops.get(index).lat, stops.get(index).lng};
            double f = progress - index;
            BusData.Stop a = stops.get(index);
            BusData.Stop b = stops.get(index + 1);
            return new double[]{a.lat + (b.lat - a.lat) * f, a.lng + (b.lng - a.lng) * f};
        }

        String busId() {
            return line.id + "-" + trip;
        }

        String busNo() {
            return String.format(Locale.ROOT, "鄂C%05d", Math.abs((line.id + "#" + trip).hashCode()) % 100000);
        }
    }

    static double minuteOfDay(long millis) {
        ZonedDateTime time = Instant.ofEpochMilli(millis).atZone(ZONE);
        return time.getHour() * 60 + time.getMinute() + time.getSecond() / 60.0;
    }

    static int minutes(String hhmm) {
        LocalTime time = LocalTime.parse(hhmm);
        return time.getHour() * 60 + time.getMinute();
    }

    /** The buses of a line now on the road, nearest the end first. */
    static List<Bus> buses(BusData.Line line, double now) {
        List<Bus> buses = new ArrayList<>();
        int early = minutes(line.earlyHour);
        int last = minutes(line.lastHour);
        double run = (line.stops.size() - 1 + DWELL) * line.minutesPerStop;
        for (int trip = 0; early + trip * line.headwayMinutes <= last; trip++) {
            double left = now - (early + trip * line.headwayMinutes);
            if (left >= 0 && left < run) buses.add(new Bus(line, trip, left / line.minutesPerStop));
        }
        return buses;
    }

    static boolean inService(BusData.Line line, double now) {
        return now >= minutes(line.earlyHour) && now <= minutes(line.lastHour) + (line.stops.size() - 1 + DWELL) * line.minutesPerStop;
    }

    /** The buses that have not passed the stop at index, nearest first. */
    static List<Bus> approaching(List<Bus> buses, int index) {
        List<Bus> result = new ArrayList<>();
        for (Bus bus : buses) {
            if (bus.busOrder() <= index + 1) result.add(bus);
        }
        result.sort((a, b) -> Double.compare(b.progress, a.progress));
        return result;
    }

    /**
     * The app's arrival code for the stop at index: stops away (&gt; 0), 0 arrived, -1 arriving, -2 no bus on its
     * way yet, -3 no service now.
     */
    static int code(BusData.Line line, List<Bus> buses, int index, double now) {
        if (index < 0 || index >= line.stops.size() || !inService(line, now)) return -3;
        List<Bus> coming = approaching(buses, index);
        if (coming.isEmpty()) return -2;
        Bus bus = coming.get(0);
        int stops = index + 1 - bus.busOrder();
        if (stops == 0) return bus.arrived() ? 0 : -1;
        return stops;
    }

    /** Metres along the line from the bus to the stop at index. */
    static int metresTo(BusData data, Bus bus, int index) {
        List<BusData.Stop> stops = data.stopsOf(bus.line);
        double[] at = bus.point(data);
        int from = Math.min((int) Math.floor(bus.progress), stops.size() - 1);
        if (from >= index) return 0;
        double metres = BusData.distance(at[0], at[1], stops.get(from + 1).lat, stops.get(from + 1).lng);
        for (int i = from + 1; i < index; i++) {
            metres += BusData.distance(stops.get(i).lat, stops.get(i).lng, stops.get(i + 1).lat, stops.get(i + 1).lng);
        }
        return (int) Math.round(metres);
    }

    static int preTime(Bus bus, int index) {
        return (int) Math.max(0, Math.ceil((index - bus.progress) * bus.line.minutesPerStop));
    }

    /** A bus in the app's BusTime shape. */
    static Map<String, Object> busTime(BusData data, Bus bus, int index) {
        double[] at = bus.point(data);
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("arrived", bus.arrived() ? "1" : "0");
        time.put("busId", bus.busId());
        time.put("busOrder", String.valueOf(bus.busOrder()));
        time.put("busType", "1");
        time.put("latitude", String.valueOf(at[0]));
        time.put("longitude", String.valueOf(at[1]));
        time.put("preTime", preTime(bus, index));
        time.put("rate", "");
        return time;
    }

    /** The buses coming to the stop at index as BusTime, farthest first, so the nearest is the last. */
    static List<Map<String, Object>> busTimes(BusData data, List<Bus> buses, int index) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Bus> coming = approaching(buses, index);
        for (int i = coming.size() - 1; i >= 0; i--) list.add(busTime(data, coming.get(i), index));
        return list;
    }

    /** The app's StationLineInfo of each line (both directions of one name together) that serves the stop. */
    static List<Map<String, Object>> linesAt(BusData data, BusData.Stop stop, double now) {
        Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
        for (BusData.Line line : data.lines) {
            int index = line.stops.indexOf(stop.id);
            if (index < 0) continue;
            Map<String, Object> info = byName.get(line.name);
            String side;
            if (info == null) {
                info = new LinkedHashMap<>();
                info.put("lineName", line.name);
                info.put("earlyHour", line.earlyHour);
                info.put("lastHour", line.lastHour);
                byName.put(line.name, info);
                side = "positive";
            } else {
                side = "negative";
            }
            List<Bus> buses = buses(line, now);
            List<BusData.Stop> stops = data.stopsOf(line);
            info.put(side + "LineId", line.id);
            info.put(side + "NextStationName", index + 1 < stops.size() ? stops.get(index + 1).name : "");
            info.put(side + "EndStationName", stops.get(stops.size() - 1).name);
            info.put(side + "StopsFromCurrentStation", code(line, buses, index, now));
            info.put(side + "BusList", busTimes(data, buses, index));
            info.put(side + "EarlyTime", line.earlyHour);
            info.put(side + "LastTime", line.lastHour);
        }
        return new ArrayList<>(byName.values());
    }

    static Map<String, Object> stopDto(BusData.Stop stop) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("stopId", stop.id);
        dto.put("stopName", stop.name);
        dto.put("latitude", stop.lat);
        dto.put("longitude", stop.lng);
        return dto;
    }

    /** The line in the app's BusLine shape. */
    static Map<String, Object> lineDto(BusData data, BusData.Line line, long millis) {
        List<BusData.Stop> stops = data.stopsOf(line);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("lineId", line.id);
        dto.put("direction", line.reverse);
        dto.put("startStop", stops.get(0).name);
        dto.put("endStop", stops.get(stops.size() - 1).name);
        dto.put("earlyHour", line.earlyHour);
        dto.put("lastHour", line.lastHour);
        dto.put("price", line.price);
        dto.put("lineName", line.name);
        dto.put("startStationName", stops.get(0).name);
        dto.put("currentTime", Instant.ofEpochMilli(millis).atZone(ZONE).toLocalTime().withNano(0).toString());
        return dto;
    }

    /** Which of the known ids the RSA bytes that arrived encrypt; null when none does. */
    static String decrypt(String encoded, Iterable<String> ids) {
        if (encoded == null || encoded.trim().isEmpty()) return null;
        BigInteger sent;
        try {
            sent = new BigInteger(1, Base64.getMimeDecoder().decode(encoded));
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String id : ids) {
            if (encrypt(id).equals(sent)) return id;
        }
        return null;
    }

    private static RSAPublicKey publicKey;
    private static final Map<String, BigInteger> encrypted = new HashMap<>();

    /** Textbook RSA of the id's bytes, as the app's RSA/ECB/NoPadding gives it. */
    static synchronized BigInteger encrypt(String id) {
        return encrypted.computeIfAbsent(id, key -> {
            try {
                if (publicKey == null) {
                    publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                            .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(BUS_PUBLIC_KEY)));
                }
                return new BigInteger(1, key.getBytes(StandardCharsets.UTF_8)).modPow(publicKey.getPublicExponent(), publicKey.getModulus());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static void register(ApiStandIn s) {
        BusData data = BusData.get();
        List<String> lineIds = new ArrayList<>();
        for (BusData.Line line : data.lines) lineIds.add(line.id);
        List<String> stopIds = new ArrayList<>();
        for (BusData.Stop stop : data.stops) stopIds.add(stop.id);

        // Stops within NEARBY_METRES of the point sent, nearest first, with their lines and arrivals.
        s.on("app/bus/new/nearyBy", false, call -> {
            double lat = number(call.body.get("latitude"));
            double lng = number(call.body.get("longitude"));
            double now = minuteOfDay(clock.getAsLong());
            List<BusData.Stop> near = new ArrayList<>();
            for (BusData.Stop stop : data.stops) {
                if (BusData.distance(lat, lng, stop.lat, stop.lng) <= NEARBY_METRES) near.add(stop);
            }
            near.sort((a, b) -> Double.compare(BusData.distance(lat, lng, a.lat, a.lng), BusData.distance(lat, lng, b.lat, b.lng)));
            List<Map<String, Object>> result = new ArrayList<>();
            for (BusData.Stop stop : near.subList(0, Math.min(NEARBY_MAX, near.size()))) {
                Map<String, Object> station = stopDto(stop);
                station.put("lineList", linesAt(data, stop, now));
                result.add(station);
            }
            return result;
        });

        // Lines (each direction) whose name, and stops whose name, hold the keyword.
        s.on("app/bus/new/search", false, call -> {
            String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim().toUpperCase(Locale.ROOT);
            List<Map<String, Object>> lines = new ArrayList<>();
            List<Map<String, Object>> stops = new ArrayList<>();
            if (!keyword.isEmpty()) {
                String plain = BusData.plainName(keyword);
                for (BusData.Line line : data.lines) {
                    if (plain.isEmpty() || !line.name.toUpperCase(Locale.ROOT).contains(plain)) continue;
                    List<BusData.Stop> lineStops = data.stopsOf(line);
                    Map<String, Object> found = new LinkedHashMap<>();
                    found.put("lineId", line.id);
                    found.put("lineName", line.name);
                    found.put("startStop", lineStops.get(0).name);
                    found.put("endStop", lineStops.get(lineStops.size() - 1).name);
                    found.put("earlyHour", line.earlyHour);
                    found.put("lastHour", line.lastHour);
                    found.put("price", line.price);
                    lines.add(found);
                }
                for (BusData.Stop stop : data.stops) {
                    if (stop.name.toUpperCase(Locale.ROOT).contains(keyword)) stops.add(stopDto(stop));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("lineDetailList", lines);
            result.put("stopDetailList", stops);
            return result;
        });

        // One direction of a line: its stops (with the distance of the two nearest buses) and its buses.
        s.on("app/bus/new/line", false, call -> {
            String lineId = decrypt(call.str("lineCode"), lineIds);
            if (lineId == null) throw new ApiStandIn.Refusal("300001", "线路不存在");
            BusData.Line line = data.line(lineId);
            long millis = clock.getAsLong();
            double now = minuteOfDay(millis);
            List<Bus> buses = buses(line, now);
            List<BusData.Stop> lineStops = data.stopsOf(line);
            List<Map<String, Object>> stops = new ArrayList<>();
            for (int i = 0; i < lineStops.size(); i++) {
                Map<String, Object> stop = stopDto(lineStops.get(i));
                stop.put("stopNo", i + 1);
                stop.put("latitude", String.valueOf(lineStops.get(i).lat));
                stop.put("longitude", String.valueOf(lineStops.get(i).lng));
                List<Bus> coming = approaching(buses, i);
                stop.put("firstBusDistance", coming.isEmpty() ? "-1" : String.valueOf(metresTo(data, coming.get(0), i)));
                stop.put("secondBusDistance", coming.size() < 2 ? "-1" : String.valueOf(metresTo(data, coming.get(1), i)));
                stops.add(stop);
            }
            List<Map<String, Object>> live = new ArrayList<>();
            for (Bus bus : buses) {
                double[] at = bus.point(data);
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("busNo", bus.busNo());
                dto.put("arrived", bus.arrived() ? 1 : 0);
                dto.put("busOrder", bus.busOrder());
                dto.put("busId", bus.busId());
                dto.put("latitude", at[0]);
                dto.put("longitude", at[1]);
                dto.put("busType", "1");
                live.add(dto);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("lineDetailBaseDto", lineDto(data, line, millis));
            result.put("stopDetailList", stops);
            result.put("lineBusDtoList", live);
            return result;
        });

        // A stop and the lines that serve it, with their arrivals.
        s.on("app/bus/new/station", false, call -> {
            String stopId = decrypt(call.str("destinationId"), stopIds);
            if (stopId == null) throw new ApiStandIn.Refusal("300002", "站点不存在");
            BusData.Stop stop = data.stop(stopId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("stopDto", stopDto(stop));
            result.put("lineList", linesAt(data, stop, minuteOfDay(clock.getAsLong())));
            return result;
        });

        // Real-time data of each collected line at its stop ({l: line id, s: stop id}), in the order asked.
        s.on("app/bus/new/favorites", false, call -> {
            Object asked = call.body.get("favorites");
            List<Map<String, Object>> result = new ArrayList<>();
            if (!(asked instanceof List)) return result;
            double now = minuteOfDay(clock.getAsLong());
            for (Object item : (List<Object>) asked) {
                Map<String, Object> favorite = (Map<String, Object>) item;
                BusData.Line line = data.line(String.valueOf(favorite.get("l")));
                BusData.Stop stop = data.stop(String.valueOf(favorite.get("s")));
                if (line == null || stop == null || !line.stops.contains(stop.id)) continue;
                int index = line.stops.indexOf(stop.id);
                List<Bus> buses = buses(line, now);
                List<BusData.Stop> lineStops = data.stopsOf(line);
                List<Bus> coming = approaching(buses, index);
                Map<String, Object> real = new LinkedHashMap<>();
                real.put("stopId", stop.id);
                real.put("stopName", stop.name);
                real.put("lineId", line.id);
                real.put("lineName", line.name);
                real.put("startStop", lineStops.get(0).name);
                real.put("endStop", lineStops.get(lineStops.size() - 1).name);
                real.put("earlyHour", line.earlyHour);
                real.put("lastHour", line.lastHour);
                real.put("price", line.price);
                real.put("rate", "");
                real.put("latitude", stop.lat);
                real.put("longitude", stop.lng);
                real.put("busList", busTimes(data, buses, index));
                real.put("preTime", coming.isEmpty() ? 0 : preTime(coming.get(0), index));
                real.put("nearBus", code(line, buses, index, now));
                real.put("nextNearBus", code(line, buses, index + 1, now));
                result.add(real);
            }
            return result;
        });

        // The logged-in user's commonly used addresses (user key "commonlyAddresses"); none without a login.
        s.on("app/bus/oftenUseLocation/list", false, call -> {
            String token = call.headers.get("token");
            Map<String, Object> user = token == null ? null : s.sessions.get(token);
            Object list = user == null ? null : user.get("commonlyAddresses");
            return list == null ? new ArrayList<>() : list;
        });
    }
}
