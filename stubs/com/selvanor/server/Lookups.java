// Stand-in for the web services the app asks through its server address (which can't be had):
// AMap's geocode and reverse geocode over the place data /places.json, and the bank card-number
// check (Luhn plus a small BIN table from the seed). Replies are in the shapes the app's beans read.
package com.selvanor.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Lookups {

    static class Place {
        String name, address, province, city, district, adcode;
        double lat, lng;
    }

    private final List<Place> places;
    private final List<Data.Bin> bins;

    Lookups(List<Data.Bin> bins) {
        this.bins = bins;
        InputStream in = Lookups.class.getResourceAsStream("/places.json");
        places = in == null ? Collections.emptyList() : Data.GSON.fromJson(
                new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<List<Place>>() {
                }.getType());
    }

    /** 地理编码：地址（省、市、区或地点名）到位置 "经度,纬度" 和行政区划代码 */
    Map<String, Object> geocode(String key, String address) {
        // Any non-null key is accepted here, whereas AMap rejects a key it has not issued.
        if (key == null) {
            return failure("INVALID_USER_KEY", "10001");
        }
        if (address == null) {
            return failure("INVALID_PARAMS", "20000");
        }
        // Matching is a plain substring test of the address against the names in /places.json, not
        // AMap's address parsing. An address that spells a place differently from that file finds
        // nothing.
        String compact = address.replaceAll("\\s", "");
        List<Place> found = places;
        String level = null;
        String[] levels = {"省", "市", "区县", "兴趣点"};
        for (int i = 0; i < levels.length; i++) {
            final int part = i;
            List<Place> narrower = filter(found, p -> compact.contains(part == 0 ? p.province
                    : part == 1 ? p.city : part == 2 ? p.district : p.name));
            if (!narrower.isEmpty()) {
                found = part == 3 ? narrower.subList(0, 1) : narrower;
                level = levels[i];
            }
        }
        if (level == null) {
            return failure("未找到该地址", "30001");
        }
        Place p = found.get(0);
        double lat = 0, lng = 0;
        for (Place f : found) {
            lat += f.lat / found.size();
            lng += f.lng / found.size();
        }
        boolean city = !level.equals("省");
        boolean district = level.equals("区县") || level.equals("兴趣点");
        Map<String, Object> geocode = new LinkedHashMap<>();
        geocode.put("formatted_address", p.province + (city && !p.city.equals(p.province) ? p.city : "")
                + (district ? p.district : "") + (level.equals("兴趣点") ? p.name : ""));
        geocode.put("country", "中国");
        geocode.put("province", p.province);
        geocode.put("city", city ? p.city : "");
        geocode.put("district", district ? p.district : "");
        geocode.put("adcode", district ? p.adcode : city ? p.adcode.substring(0, 4) + "00"
                : p.adcode.substring(0, 2) + "0000");
        geocode.put("location", String.format("%.6f,%.6f", lng, lat));
        geocode.put("level", level);
        Map<String, Object> reply = success();
        reply.put("count", "1");
        reply.put("geocodes", Collections.singletonList(geocode));
        return reply;
    }

    /** 逆地理编码：位置 "经度,纬度" 到所在区（最近的地点所在的区，50 公里内） */
    Map<String, Object> regeo(String key, String location) {
        if (key == null) {
            return failure("INVALID_USER_KEY", "10001");
        }
        String[] parts = location == null ? new String[0] : location.split(",");
        double lng, lat;
        try {
            lng = Double.parseDouble(parts[0]);
            lat = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            return failure("INVALID_PARAMS", "20000");
        }
        Place nearest = null;
        // Only a place from /places.json within 50 km counts, and a farther point gets empty
        // address fields. AMap answers from its own map data for any point it covers.
        double best = 50;
        for (Place p : places) {
            double dx = (p.lng - lng) * 111.32 * Math.cos(Math.toRadians(lat));
            double dy = (p.lat - lat) * 110.57;
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km < best) {
                best = km;
                nearest = p;
            }
        }
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("country", nearest == null ? "" : "中国");
        component.put("province", nearest == null ? "" : nearest.province);
        component.put("city", nearest == null ? "" : nearest.city);
        component.put("district", nearest == null ? "" : nearest.district);
        component.put("adcode", nearest == null ? "" : nearest.adcode);
        Map<String, Object> regeocode = new LinkedHashMap<>();
        regeocode.put("formatted_address", nearest == null ? "" : nearest.province
                + (nearest.city.equals(nearest.province) ? "" : nearest.city)
                + (nearest.address.startsWith(nearest.district) ? "" : nearest.district) + nearest.address);
        regeocode.put("addressComponent", component);
        Map<String, Object> reply = success();
        reply.put("regeocode", regeocode);
        return reply;
    }

    /** 银行卡号校验：validated、bank（银行代码）、cardType（DC 储蓄卡，CC 信用卡） */
    Map<String, Object> cardInfo(String cardNo) {
        String no = cardNo == null ? "" : cardNo.replaceAll("\\s", "");
        Data.Bin bin = bin(no);
        Map<String, Object> reply = new LinkedHashMap<>();
        boolean valid = bin != null && no.matches("\\d{16,19}") && luhn(no);
        reply.put("validated", valid);
        if (valid) {
            reply.put("bank", bin.bank);
            reply.put("cardType", bin.cardType);
        }
        reply.put("key", no);
        reply.put("stat", "ok");
        List<Object> messages = new ArrayList<>();
        if (!valid) {
            Map<String, String> error = new LinkedHashMap<>();
            error.put("errorCodes", "CARD_BIN_NOT_MATCH");
            error.put("name", "cardNo");
            messages.add(error);
        }
        reply.put("messages", messages);
        return reply;
    }

    Data.Bin bin(String no) {
        Data.Bin found = null;
        for (Data.Bin b : bins) {
            if (no.startsWith(b.bin) && (found == null || b.bin.length() > found.bin.length())) {
                found = b;
            }
        }
        return found;
    }

    static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static List<Place> filter(List<Place> list, Predicate<Place> test) {
        List<Place> out = new ArrayList<>();
        for (Place p : list) {
            if (test.test(p)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> success() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("info", "OK");
        reply.put("infocode", "10000");
        return reply;
    }

    private static Map<String, Object> failure(String info, String code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "0");
        reply.put("info", info);
        reply.put("infocode", code);
        return reply;
    }
}
