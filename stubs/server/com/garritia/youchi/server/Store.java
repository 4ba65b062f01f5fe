// Part of the stand-in for the app's back end (stubs/server): the in-memory store, loaded from seed.json.
package com.garritia.youchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Collections of Gson JsonObjects keyed by an int id, as the seed file lists them. Objects have
 * the field names of the app's VOs. Each collection's id field is "id" unless the seed's
 * "_idFields" names another one (products: productId ...). Keys of the seed starting with "_" are
 * notes, not collections. Also holds sessions (token -> user id), SMS codes and uploaded files.
 * <p>
 * Objects returned by get/all/where are the stored ones: change them to change the store, and
 * copy them ({@link #copy}) before adding per-request fields to an answer.
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, LinkedHashMap<Integer, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    /** loads seed.json, then each area's seed-*.json of the same folder, in name order */
    static Store load(Path dataDir) throws IOException {
        Store store = new Store();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir, "seed*.json")) {
            for (Path file : dir) {
                files.add(file);
            }
        }
        Collections.sort(files);
        files.remove(dataDir.resolve("seed.json"));
        files.add(0, dataDir.resolve("seed.json"));
        for (Path file : files) {
            JsonObject seed;
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (seed.has("_idFields")) {
                for (Entry<String, JsonElement> e : seed.getAsJsonObject("_idFields").entrySet()) {
                    store.idFields.put(e.getKey(), e.getValue().getAsString());
                }
            }
            for (Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) {
                    continue;
                }
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    store.insert(e.getKey(), item.getAsJsonObject());
                }
            }
        }
        return store;
    }

    // ---------------------------------------------------------------- collections

    public String idField(String collection) {
        String field = idFields.get(collection);
        return field != null ? field : "id";
    }

    /** the stored objects of a collection, in insertion order (a new list) */
    public List<JsonObject> all(String collection) {
        LinkedHashMap<Integer, JsonObject> map = collections.get(collection);
        return map == null ? new ArrayList<JsonObject>() : new ArrayList<>(map.values());
    }

    /** the stored object, or null */
    public JsonObject get(String collection, int id) {
        LinkedHashMap<Integer, JsonObject> map = collections.get(collection);
        return map == null ? null : map.get(id);
    }

    /** the stored object; an error answer with msg when there is none */
    public JsonObject require(String collection, int id, String msg) {
        JsonObject obj = get(collection, id);
        if (obj == null) {
            throw ApiError.fail(msg);
        }
        return obj;
    }

    /** objects whose field equals value (compared as text: 1 matches "1") */
    public List<JsonObject> where(String collection, String field, Object value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject obj : all(collection)) {
            if (matches(obj, field, value)) {
                result.add(obj);
            }
        }
        return result;
    }

    /** the first object whose field equals value, or null */
    public JsonObject first(String collection, String field, Object value) {
        List<JsonObject> found = where(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** number of objects matching all field/value pairs: count("likes", "targetType", "video", "targetId", 3) */
    public int count(String collection, Object... fieldValues) {
        int n = 0;
        outer:
        for (JsonObject obj : all(collection)) {
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                if (!matches(obj, (String) fieldValues[i], fieldValues[i + 1])) {
                    continue outer;
                }
            }
            n++;
        }
        return n;
    }

    /** stores obj (gives it the next id when it has none) and returns it */
    public JsonObject insert(String collection, JsonObject obj) {
        LinkedHashMap<Integer, JsonObject> map = collections.get(collection);
        if (map == null) {
            map = new LinkedHashMap<>();
            collections.put(collection, map);
        }
        String idField = idField(collection);
        int last = lastIds.containsKey(collection) ? lastIds.get(collection) : 0;
        int id;
        if (obj.has(idField) && !obj.get(idField).isJsonNull()) {
            id = obj.get(idField).getAsInt();
        } else {
            id = last + 1;
            obj.addProperty(idField, id);
        }
        lastIds.put(collection, Math.max(last, id));
        map.put(id, obj);
        return obj;
    }

    public boolean remove(String collection, int id) {
        LinkedHashMap<Integer, JsonObject> map = collections.get(collection);
        return map != null && map.remove(id) != null;
    }

    static boolean matches(JsonObject obj, String field, Object value) {
        JsonElement e = obj.get(field);
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        if (!e.isJsonPrimitive() || value == null) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && value instanceof Number) {
            return p.getAsDouble() == ((Number) value).doubleValue();
        }
        return p.getAsString().equals(String.valueOf(value));
    }

    public static JsonObject copy(JsonObject obj) {
        return obj == null ? null : obj.deepCopy();
    }

    public static JsonArray toArray(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        for (JsonElement e : list) {
            array.add(e);
        }
        return array;
    }

    /** "yyyy-MM-dd HH:mm:ss", the date form of the seed */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- users and sessions

    /** the AppUser JSON of a stored user: without its password, with counts from the store */
    public JsonObject userJson(JsonObject user) {
        JsonObject json = copy(user);
        json.remove("password");
        int id = user.get("id").getAsInt();
        json.addProperty("followerCount", count("follows", "userId", id));
        json.addProperty("fansCount", count("follows", "followUserId", id));
        json.addProperty("shareCount", count("youchis", "userId", id) + count("recipes", "userId", id));
        // birthDay is stored as yyyy-MM-dd and read by the app as epoch millis text (DateUtil)
        String birthDay = json.has("birthDay") && !json.get("birthDay").isJsonNull() ? json.get("birthDay").getAsString() : "";
        if (birthDay.matches("\\d{4}-\\d{2}-\\d{2}")) {
            try {
                json.addProperty("birthDay", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(birthDay).getTime()));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    /** a new random token for the user (a login; other tokens of the user stay valid) */
    public String newToken(int userId) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        sessions.put(token.toString(), userId);
        return token.toString();
    }

    /** the stored user of a token, or null */
    public JsonObject userForToken(String token) {
        if (token == null) {
            return null;
        }
        Integer userId = sessions.get(token);
        return userId == null ? null : get("users", userId);
    }

    public void dropToken(String token) {
        sessions.remove(token);
    }

    // ---------------------------------------------------------------- SMS codes

    /** a new 6-digit code for the phone; replaces the one before */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** true when code is the last one sent to phone; a matching code is used up */
    public boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- uploaded files

    /** keeps an uploaded file; the key is its image path (served at /images/<key>) */
    public String saveUpload(Upload upload) {
        String ext = "";
        int dot = upload.fileName == null ? -1 : upload.fileName.lastIndexOf('.');
        if (dot >= 0 && upload.fileName.length() - dot <= 6) {
            ext = upload.fileName.substring(dot).toLowerCase();
        }
        String key = "upload/" + (uploads.size() + 1) + "_" + Integer.toHexString(RANDOM.nextInt()) + ext;
        uploads.put(key, upload);
        return key;
    }

    public Upload upload(String key) {
        return uploads.get(key);
    }
}
