/* Stand-in for the game's web service: version, reward requests, device point totals and the caller's address, kept in memory. */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebService {
	static final String USERNAME = "demo_user";
	static final String PASSWORD = "PASSWORD_PLACEHOLDER";

	private final HttpServer server;
	private final long latestVersion;
	private final List<String> rewards = new ArrayList<String>();
	private final Map<String, Long> points = new HashMap<String, Long>();

	private WebService(int port, long latestVersion) throws IOException {
		this.latestVersion = latestVersion;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public static WebService start(int port, long latestVersion) throws IOException {
		WebService ws = new WebService(port, latestVersion);
		ws.server.start();
		return ws;
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized List<String> rewardRequests() {
		return new ArrayList<String>(rewards);
	}

	public synchronized long pointTotal(String androidId) {
		Long total = points.get(androidId);
		return total == null ? 0 : total;
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
		try {
			if (route.equals("GET /version")) {
				answer(ex, 200, String.valueOf(latestVersion));
			} else if (route.equals("GET /ip")) {
				answer(ex, 200, ex.getRemoteAddress().getAddress().getHostAddress());
			} else if (route.equals("POST /reward")) {
				String expected = "Basic " + Base64.getEncoder().encodeToString((USERNAME + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
				Map<String, String> f = form(ex);
				if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
					answer(ex, 401, "0");
				} else if (f.getOrDefault("email", "").isEmpty()) {
					answer(ex, 400, "0");
				} else {
					String request = "email=" + f.get("email") + ", point=" + f.get("point") + ", android_id=" + f.get("android_id");
					rewards.add(request);
					System.out.println("reward request " + rewards.size() + ": " + request);
					answer(ex, 200, String.valueOf(rewards.size()));
				}
			} else if (route.equals("POST /point")) {
				Map<String, String> f = form(ex);
				String id = f.get("android_id");
				long total = pointTotal(id) + Long.parseLong(f.get("point").trim());
				points.put(id, total);
				answer(ex, 200, String.valueOf(total));
			} else {
				answer(ex, 404, "");
			}
		} catch (RuntimeException e) {
			answer(ex, 400, "0");
		}
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	private static void answer(HttpExchange ex, int status, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}

	// java stubs/webservice/WebService.java [port] [latest version]
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
		long version = args.length > 1 ? Long.parseLong(args[1]) : 1;
		start(port, version);
		System.out.println("web service on http://127.0.0.1:" + port + "/ (latest version " + version + ")");
	}
}
