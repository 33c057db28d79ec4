/*
 * Stand-in for the clinic's server (every /local/mobileRest/*.php call of the app's Api) and for
 * the KLADR city service (/api.php), which can't be reached from here. It keeps doctors,
 * referrals with their uploaded files, notifications, SMS codes and recovery sessions in memory,
 * and serves them over HTTPS on a localhost port with a certificate that it makes at start and
 * that the JVM is told to trust. What a phone or the clinic's staff would do (read the SMS code,
 * set a referral's status and answer, send a notification) is a method that a test or run calls.
 */
package clinic;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInBackend {

    private static StandInBackend instance;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> pacients = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> notifications = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codesByDevice = new HashMap<>();
    private final Map<String, List<String>> codesByPhone = new HashMap<>();
    private final Map<String, Integer> recoveries = new HashMap<>();
    private int lastId = 0;
    /** Larger request bodies get 413, as with a web server's usual 1 MB limit. */
    private static final int MAX_BODY = 1024 * 1024;

    /**
     * Starts the stand-in once for this JVM and points the app's clients at it through the
     * "clinic.baseUrl" and "kladr.baseUrl" settings.
     */
    public static synchronized StandInBackend start() throws Exception {
        if (instance == null) {
            instance = new StandInBackend();
            System.setProperty("clinic.baseUrl", instance.baseUrl);
            System.setProperty("kladr.baseUrl", instance.baseUrl);
        }
        return instance;
    }

    private StandInBackend() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        trust(certificate);
        HttpsServer server1 = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server1.setHttpsConfigurator(new HttpsConfigurator(server.sslContext()));
        server1.createContext("/", this::handle);
        server1.start();
        baseUrl = "https://localhost:" + server1.getAddress().getPort() + "/";
    }

    /**
     * Makes the JVM's default trust store, and URL connections' default socket factory, trust the
     * stand-in's certificate.
     */
    private static void trust(HeldCertificate certificate) throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build()
                .sslSocketFactory());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in", certificate.certificate());
        File file = File.createTempFile("stand-in", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public String baseUrl() {
        return baseUrl;
    }

    // What a phone or the clinic's staff does

    /** The SMS codes sent to this phone, oldest first, as its owner reads them. */
    public synchronized List<String> smsCodes(String phone) {
        return codesByPhone.getOrDefault(digits(phone), new ArrayList<>());
    }

    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (email.equals(str(user, "EMAIL"))) return user;
        }
        return null;
    }

    public synchronized List<JsonObject> pacientsOf(int userId) {
        return ownedBy(pacients, userId);
    }

    public synchronized List<JsonObject> notificationsOf(int userId) {
        return ownedBy(notifications, userId);
    }

    public synchronized byte[] file(String url) {
        return files.get(url.substring(baseUrl.length() - 1));
    }

    /** The clinic sets a referral's status, with the hospital date where it has one. */
    public synchronized void setStatus(int pacientId, String status, String hospitalDate) {
        pacients.get(pacientId).addProperty("PROPERTY_ORDER_STATUS", status);
        pacients.get(pacientId).addProperty("PROPERTY_DATE", hospitalDate);
    }

    /** The clinic attaches its answer file to a referral. */
    public synchronized void setAnswer(int pacientId, String fileName, byte[] content) {
        pacients.get(pacientId).addProperty("ANSWER", store(pacientId + "/answer", fileName, content));
    }

    /** The clinic sends a doctor a notification. */
    public synchronized int sendNotification(int userId, String title, String message) {
        JsonObject notification = new JsonObject();
        notification.addProperty("ID", ++lastId);
        notification.addProperty("USER_ID", userId);
        notification.addProperty("FROM", "Администрация клиники");
        notification.addProperty("TITLE", title);
        notification.addProperty("MESSAGE", message);
        notification.addProperty("DATE", today());
        notification.addProperty("IS_READ", false);
        notifications.put(lastId, notification);
        return lastId;
    }

    // The HTTP side

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            java.io.ByteArrayOutputStream read = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) read.write(buffer, 0, n);
            byte[] body = read.toByteArray();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                if (body.length > MAX_BODY) {
                    json(exchange, 413, "request entity too large");
                } else if (path.startsWith("/upload/") && files.containsKey(path)) {
                    reply(exchange, 200, files.get(path));
                } else if (path.equals("/api.php")) {
                    json(exchange, 200, cities(params.get("query"), Integer.parseInt(params.get("limit"))));
                } else if (path.equals("/local/mobileRest/sendPacient.php")) {
                    sendPacient(exchange, multipart(type, body));
                } else if (path.startsWith("/local/mobileRest/")) {
                    String call = path.substring("/local/mobileRest/".length());
                    Object result = call(call, exchange.getRequestMethod(), params, body);
                    if (result == null) {
                        json(exchange, 404, "not found");
                    } else {
                        json(exchange, 200, result);
                    }
                } else {
                    json(exchange, 404, "not found");
                }
            }
        } catch (RuntimeException e) {
            json(exchange, 500, String.valueOf(e));
        }
    }

    /** Answers one clinic call; null means 404. */
    private Object call(String call, String method, Map<String, String> params, byte[] body) {
        switch (call) {
            case "auth.php": {
                JsonObject user = userByEmail(params.getOrDefault("email", ""));
                boolean right = user != null && str(user, "PASSWORD").equals(params.get("password"));
                return right ? publicUser(user) : refused();
            }
            case "silentAuth.php": {
                JsonObject user = userByCheckCode(params.get("checkCode"));
                return user != null ? publicUser(user) : refused();
            }
            case "registration.php":
                return register(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
            case "editProfile.php":
                return editProfile(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
            case "getPacients.php": {
                JsonObject user = userByCheckCode(params.get("checkCode"));
                if (user == null || !String.valueOf(user.get("ID").getAsInt()).equals(params.get("userId"))) return null;
                return ownedBy(pacients, user.get("ID").getAsInt());
            }
            case "getPacient.php":
                return owned(pacients, params.get("id"), params.get("checkCode"));
            case "removePacient.php":
                return remove(pacients, params.get("pacient_id"), params.get("checkCode"));
            case "notifications.php":
                return ownedBy(notifications, Integer.parseInt(params.get("user_id")));
            case "removeNotification.php":
                return remove(notifications, params.get("notification_id"), params.get("checkCode"));
            case "readNotification.php": {
                JsonObject notification = owned(notifications, params.get("notification_id"), params.get("checkCode"));
                if (notification == null) return null;
                notification.addProperty("IS_READ", true);
                return "ok";
            }
            case "checkUser.php":
                return checkUser(params.get("phone"));
            case "changePassword.php":
                return changePassword(params.get("password"), params.get("confirm_password"), params.get("recover_id"));
            case "otpProxy.php":
                return otp(method, params);
            default:
                return null;
        }
    }

    private JsonObject register(JsonObject user) {
        String password = str(user, "PASSWORD");
        if (str(user, "EMAIL").isEmpty() || userByEmail(str(user, "EMAIL")) != null
                || password.isEmpty() || !password.equals(str(user, "CONFIRM_PASSWORD"))) {
            return refused();
        }
        user.remove("CONFIRM_PASSWORD");
        user.addProperty("ID", ++lastId);
        user.addProperty("LAST_NAME", "");
        user.addProperty("CHECK_CODE", UUID.randomUUID().toString());
        users.put(lastId, user);
        return publicUser(user);
    }

    private JsonObject editProfile(JsonObject changes) {
        JsonObject user = userByCheckCode(str(changes, "CHECK_CODE"));
        if (user == null || user.get("ID").getAsInt() != changes.get("ID").getAsInt()) return null;
        String password = str(changes, "PASSWORD");
        if (!password.equals(str(changes, "CONFIRM_PASSWORD"))) return refused();
        for (String key : new String[]{"NAME", "CITY", "EMAIL", "PHONE", "POSITION"}) {
            user.addProperty(key, str(changes, key));
        }
        if (!password.isEmpty()) user.addProperty("PASSWORD", password);
        return publicUser(user);
    }

    private void sendPacient(HttpExchange exchange, Map<String, List<String[]>> parts) throws IOException {
        JsonObject user = users.get(Integer.parseInt(parts.get("userId").get(0)[1].trim()));
        JsonObject data = gson.fromJson(parts.get("data").get(0)[1], JsonObject.class);
        JsonObject pacient = data.has("ID") ? pacients.get(data.get("ID").getAsInt()) : new JsonObject();
        if (user == null || pacient == null
                || (pacient.has("USER_ID") && pacient.get("USER_ID").getAsInt() != user.get("ID").getAsInt())) {
            json(exchange, 404, "not found");
            return;
        }
        if (!pacient.has("ID")) {
            pacient.addProperty("ID", ++lastId);
            pacient.addProperty("USER_ID", user.get("ID").getAsInt());
            pacient.addProperty("DATE_CREATE", today());
            pacient.addProperty("MOBILE_CREATED", true);
            pacients.put(lastId, pacient);
        }
        for (String key : new String[]{"NAME", "PROPERTY_PHONE", "PROPERTY_EMAIL", "PROPERTY_DIAG", "PROPERTY_EXTRENAL_HOSPITAL"}) {
            pacient.add(key, data.get(key));
        }
        JsonArray urls = new JsonArray();
        for (String[] file : parts.getOrDefault("file[]", new ArrayList<>())) {
            urls.add(store(String.valueOf(pacient.get("ID").getAsInt()), file[0],
                    file[1].getBytes(StandardCharsets.ISO_8859_1)));
        }
        pacient.add("FILES", urls);
        json(exchange, 200, "ok");
    }

    private JsonObject checkUser(String phone) {
        JsonObject result = new JsonObject();
        for (JsonObject user : users.values()) {
            if (!digits(phone).isEmpty() && digits(str(user, "PHONE")).equals(digits(phone))) {
                String recoverId = String.valueOf(++lastId);
                recoveries.put(recoverId, user.get("ID").getAsInt());
                result.addProperty("success", true);
                result.addProperty("recover_id", recoverId);
                return result;
            }
        }
        result.addProperty("success", false);
        result.addProperty("error_message", "Пользователь с таким номером телефона не найден");
        return result;
    }

    private JsonObject changePassword(String password, String confirm, String recoverId) {
        JsonObject result = new JsonObject();
        Integer userId = recoveries.get(recoverId);
        String error = userId == null ? "Сессия восстановления не найдена"
                : password == null || password.isEmpty() || !password.equals(confirm) ? "Пароли не совпадают" : null;
        if (error == null) {
            users.get(userId).addProperty("PASSWORD", password);
            recoveries.remove(recoverId);
        }
        result.addProperty("success", error == null);
        result.addProperty("error_message", error == null ? "" : error);
        return result;
    }

    /**
     * GET makes a new code for the device and "sends" it to the phone, which needs all 11 digits;
     * PUT checks it once.
     */
    private JsonObject otp(String method, Map<String, String> params) {
        String device = params.getOrDefault("deviceID", "");
        JsonObject result = new JsonObject();
        if (method.equals("GET") && digits(params.get("phone")).length() != 11) {
            result.addProperty("success", false);
        } else if (method.equals("GET")) {
            String code = String.format("%04d", random.nextInt(10000));
            codesByDevice.put(device, code);
            codesByPhone.computeIfAbsent(digits(params.get("phone")), key -> new ArrayList<>()).add(code);
            result.addProperty("success", true);
        } else {
            String code = codesByDevice.get(device);
            boolean right = code != null && code.equals(params.get("code"));
            if (right) codesByDevice.remove(device);
            result.addProperty("success", right);
        }
        return result;
    }

    /** KLADR's answer: a notice entry with the id "Free", then at most limit matching cities. */
    private JsonObject cities(String query, int limit) throws IOException {
        JsonArray result = new JsonArray();
        result.add(city("Free", "Бесплатная версия сервиса"));
        String prefix = query == null ? "" : query.trim().toLowerCase();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/kladr-cities.txt"))) {
            String[] city = line.split("\\|");
            if (!prefix.isEmpty() && result.size() <= limit && city[1].toLowerCase().startsWith(prefix)) {
                result.add(city(city[0], city[1]));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static JsonObject city(String id, String name) {
        JsonObject city = new JsonObject();
        city.addProperty("id", id);
        city.addProperty("name", name);
        city.addProperty("contentType", "city");
        return city;
    }

    // Helpers

    private JsonObject userByCheckCode(String checkCode) {
        for (JsonObject user : users.values()) {
            if (checkCode != null && !checkCode.isEmpty() && checkCode.equals(str(user, "CHECK_CODE"))) return user;
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("PASSWORD");
        return copy;
    }

    private static JsonObject refused() {
        JsonObject user = new JsonObject();
        user.addProperty("ID", 0);
        return user;
    }

    private static List<JsonObject> ownedBy(Map<Integer, JsonObject> items, int userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (item.get("USER_ID").getAsInt() == userId) result.add(item);
        }
        return result;
    }

    /** The item with this id when it belongs to the user with this check code, else null. */
    private JsonObject owned(Map<Integer, JsonObject> items, String id, String checkCode) {
        JsonObject user = userByCheckCode(checkCode);
        JsonObject item = id == null || !id.matches("\\d+") ? null : items.get(Integer.parseInt(id));
        return user == null || item == null || item.get("USER_ID").getAsInt() != user.get("ID").getAsInt() ? null : item;
    }

    private String remove(Map<Integer, JsonObject> items, String id, String checkCode) {
        JsonObject item = owned(items, id, checkCode);
        if (item == null) return null;
        items.remove(item.get("ID").getAsInt());
        return "ok";
    }

    private String store(String folder, String name, byte[] content) {
        String path = "/upload/" + folder + "/" + name;
        files.put(path, content);
        return baseUrl + path.substring(1);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static String today() {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /**
     * The parts of a multipart/form-data body by name, each as {file name, content}; headers are
     * read as UTF-8, and the content is kept byte for byte as ISO-8859-1 text, except that text
     * parts are decoded as UTF-8.
     */
    private static Map<String, List<String[]>> multipart(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        Map<String, List<String[]>> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.computeIfAbsent(name, key -> new ArrayList<>()).add(new String[]{fileName, content});
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) return null;
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private void json(HttpExchange exchange, int code, Object value) throws IOException {
        reply(exchange, code, gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, byte[] content) throws IOException {
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
