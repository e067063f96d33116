package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's answers to buslineplan's IBusLineApi that BusLiveEndpoints does not give already (it answers
 * app/bus/new/line and app/bus/oftenUseLocation/list): saving, changing, deleting and topping the logged-in user's
 * commonly used addresses, kept in the user's map under "commonlyAddresses" where the list answer reads them, and
 * turning an AMap line id into the line's own id.
 *
 * Addresses have a type (1 home, 2 company, 3 other): a user has at most one home and one company, so saving one of
 * those replaces the old one; others are added. A topped address moves to the front of the list.
 *
 * An AMap line id (as the route search stand-in gives it) is the city's six-digit area code followed by the line's
 * own id.
 */
final class BusLinePlanEndpoints {

    /** The fields of an address the app sends and reads (CommonlyAddress). */
    static final List<String> FIELDS = Arrays.asList("locationName", "longitudeInfo", "latitudeInfo", "cityName",
            "cityCode", "locationDetail", "labelText", "topStatus");
    static final int HOME = 1;
    static final int COMPANY = 2;
    static final int AREA_CODE_LENGTH = 6;

    private BusLinePlanEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addresses(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("commonlyAddresses", k -> new ArrayList<Map<String, Object>>());
    }

    /** The address with the call's id; refused when the user has none such. */
    static Map<String, Object> address(List<Map<String, Object>> list, ApiStandIn.Call call) {
        int id = call.integer("id", -1);
        for (Map<String, Object> address : list) {
            if (((Number) address.get("id")).intValue() == id) return address;
        }
        throw new ApiStandIn.Refusal("310001", "常用地址不存在");
    }

    static void copyFields(ApiStandIn.Call call, Map<String, Object> address) {
        for (String field : FIELDS) {
            if (call.body.containsKey(field)) address.put(field, call.str(field));
        }
    }

    static void register(ApiStandIn s) {
        s.on("app/bus/oftenUseLocation/save", true, call -> {
            if (call.str("latitudeInfo") == null || call.str("longitudeInfo") == null) {
                throw new ApiStandIn.Refusal("310002", "请选择地点");
            }
            int type = call.integer("locationType", 3);
            List<Map<String, Object>> list = addresses(s.user(call));
            synchronized (list) {
                if (type == HOME || type == COMPANY) {
                    list.removeIf(address -> ((Number) address.get("locationType")).intValue() == type);
                }
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("id", Integer.parseInt(s.newId()));
                copyFields(call, address);
                address.put("locationType", type);
                list.add(address);
                return null;
            }
        });
        s.on("app/bus/oftenUseLocation/update", true, call -> {
            List<Map<String, Object>> list = addresses(s.user(call));
            synchronized (list) {
                copyFields(call, address(list, call));
                return null;
            }
        });
        s.on("app/bus/oftenUseLocation/delete", true, call -> {
            List<Map<String, Object>> list = addresses(s.user(call));
            synchronized (list) {
                list.remove(address(list, call));
                return null;
            }
        });
        s.on("app/bus/oftenUseLocation/setTop", true, call -> {
            List<Map<String, Object>> list = addresses(s.user(call));
            synchronized (list) {
                Map<String, Object> address = address(list, call);
                for (Map<String, Object> other : list) other.put("topStatus", "0");
                address.put("topStatus", "1");
                list.remove(address);
                list.add(0, address);
                return null;
            }
        });
        // The line's own id from an AMap line id: the area code taken off, as long as the rest is a line of the data.
        s.on("app/bus/new/exchangeId", false, call -> {
            String amapId = call.str("amapId");
            String lineId = amapId == null || amapId.length() <= AREA_CODE_LENGTH ? null : amapId.substring(AREA_CODE_LENGTH);
            if (lineId == null || BusData.get().line(lineId) == null) throw new ApiStandIn.Refusal("300001", "线路不存在");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("realLineId", lineId);
            return result;
        });
    }
}
