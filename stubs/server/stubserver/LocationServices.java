/*
 * Stand-in for the outside geolocation service that ui.lbs.AddressTask calls
 * (POST http://www.geolocation.example/loc/geolocate, a JSON body with cell_towers, wifi_towers or a
 * GPS location): it answers from the "geolocations" table, {"location":{latitude, longitude, address}},
 * or {} for a place it does not know.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class LocationServices {

    static void register(StubServer server) {
        server.register("geolocate", request -> {
            JsonObject ask = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> found = null;
            String lat = null, lng = null;
            if (ask.has("cell_towers")) {
                JsonObject cell = first(ask.getAsJsonArray("cell_towers"));
                found = cell == null ? null : server.store.select("geolocations", row ->
                        same(row, cell, "cell_id") && same(row, cell, "location_area_code")
                                && same(row, cell, "mobile_country_code") && same(row, cell, "mobile_network_code"))
                        .stream().findFirst().orElse(null);
            } else if (ask.has("wifi_towers")) {
                JsonObject wifi = first(ask.getAsJsonArray("wifi_towers"));
                found = wifi == null ? null : server.store.select("geolocations", row ->
                        wifi.get("mac_address").getAsString().equalsIgnoreCase(row.get("mac_address")))
                        .stream().findFirst().orElse(null);
            } else if (ask.has("location")) {
                // GPS: the nearest known place gives the address, the position stays the asked one
                JsonObject at = ask.getAsJsonObject("location");
                lat = at.get("latitude").getAsString();
                lng = at.get("longitude").getAsString();
                double best = Double.MAX_VALUE;
                for (Map<String, String> row : server.store.rows("geolocations")) {
                    double d = Math.hypot(Double.parseDouble(row.get("latitude")) - Double.parseDouble(lat),
                            Double.parseDouble(row.get("longitude")) - Double.parseDouble(lng));
                    if (d < best) {
                        best = d;
                        found = row;
                    }
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            if (found != null) {
                Map<String, String> address = new LinkedHashMap<>();
                address.put("country", found.get("country"));
                address.put("region", found.get("region"));
                address.put("city", found.get("city"));
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("latitude", lat != null ? lat : found.get("latitude"));
                location.put("longitude", lng != null ? lng : found.get("longitude"));
                location.put("address", address);
                reply.put("location", location);
            }
            return reply;
        });
    }

    private static JsonObject first(JsonArray array) {
        return array.size() == 0 ? null : array.get(0).getAsJsonObject();
    }

    private static boolean same(Map<String, String> row, JsonObject asked, String key) {
        JsonElement value = asked.get(key);
        return value != null && value.getAsString().equals(row.get(key));
    }
}
