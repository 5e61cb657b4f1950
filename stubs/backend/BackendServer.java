// Stands in for the app's HTTP backend (the server at APIConstants.API_SERVER_BASE_URL, serving the
// endpoints that the app's API interfaces and presenters call): a small working replacement on this
// machine, built on the JDK's HttpServer and Gson. It keeps its state in memory and starts from a
// data file (stubs/backend/data.json).
// Start: java -cp <classes>:gson-2.11.0.jar backend.BackendServer [port [data file]]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The HTTP side: binds to 127.0.0.1, hands each request to {@link Api} and writes its answer.
 * Images under /img/ are small generated PNGs; /privacy, /terms and a few plain pages are HTML.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 18765;
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String data = args.length > 1 ? args[1] : DEFAULT_DATA;
        BackendServer server = start(port, data);
        System.out.println("[backend] listening on http://127.0.0.1:" + server.port() + " (data: " + data + ")");
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the starting data of dataFile. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        Api api = new Api(Files.readString(Path.of(dataFile == null ? DEFAULT_DATA : dataFile)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, api);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last OTP or password-reset code "sent" to this e-mail address, or null. */
    public String lastCode(String email) {
        return api.lastCode(email);
    }

    /** The link in the last sign-up or password-reset mail to this e-mail address, or null. */
    public String lastLink(String email) {
        return api.lastLink(email);
    }

    /** Delivers an SMS to one of the numbers, as the phone network would. */
    public void receiveSms(String toNumber, String from, String body) {
        api.receiveSms(toNumber, from, body);
    }

    /** Records a Play purchase as paid, as Google Play would confirm it: its token counts for that product. */
    public void addPlayPurchase(String purchaseToken, String productId) {
        api.addPlayPurchase(purchaseToken, productId);
    }

    /** Gives the user an order for a paid number that ends after the given time (negative: ended already). */
    public void addPurchase(String email, String number, java.time.Duration endsIn) {
        api.addPurchase(email, number, endsIn);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String method = ex.getRequestMethod();
            String path = uri.getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

            int status = 200;
            String type = "application/json; charset=utf-8";
            byte[] out;
            String page = method.equals("GET") ? api.page(path) : null;
            if (method.equals("GET") && path.startsWith("/img/") && path.endsWith(".png")) {
                type = "image/png";
                out = png(path);
            } else if (page != null) {
                type = "text/html; charset=utf-8";
                out = page.getBytes(StandardCharsets.UTF_8);
            } else {
                Api.Reply reply = api.call(method, path, query(uri.getRawQuery()),
                        ex.getRequestHeaders().getFirst("Authorization"), body, base);
                status = reply.status();
                out = reply.json().getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[backend] " + method + " " + uri + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException alreadySent) {
                // the status line is out already; closing the exchange ends the answer
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A 64x64 PNG of one solid colour taken from the file name, so different images differ. */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int hash = name.hashCode();
        int r = 60 + (hash & 0x9f), g = 60 + ((hash >> 8) & 0x9f), b = 60 + ((hash >> 16) & 0x9f);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) r;
                raw[row + 2 + x * 3] = (byte) g;
                raw[row + 3 + x * 3] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
