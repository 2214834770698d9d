// Stand-in for the channel's server, which can't be had here: serves the channel data of stubs/server/channel.json, the search, the video-info service and the thumbnails (as an HTTP proxy). The tests and the start run it; the app never does.
package channel;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import org.json.*;

public final class ChannelServer {
	private static final String JSON = "application/json; charset=utf-8";
	private static ChannelServer running;
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final JSONObject channels;
	private final Map<String, List<String>> formats = new HashMap<>();
	private final Set<String> thumbs = new HashSet<>();
	private final byte[] png = Files.readAllBytes(Path.of("stubs/server/thumb.png"));
	private final int port;

	public static synchronized ChannelServer start(int port) throws IOException {
		if (running == null) running = new ChannelServer(port);
		return running;
	}

	private ChannelServer(int port) throws IOException {
		try {
			channels = new JSONObject(Files.readString(Path.of("stubs/server/channel.json"))).getJSONObject("channels");
			for (Iterator<String> c = channels.keys(); c.hasNext();)
				for (JSONObject list : list(channels.getJSONArray(c.next()))) {
					thumbs.add(list.getString("thumbId"));
					for (JSONObject v : list(list.getJSONArray("videos"))) {
						JSONArray a = (JSONArray) v.remove("streams");
						List<String> f = new ArrayList<>();
						for (int i = 0; i < a.length(); i++) f.add(a.getString(i));
						formats.put(v.getString("videoid"), f);
					}
				}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
		this.port = s.getAddress().getPort();
		s.createContext("/", this::handle);
		ExecutorService e = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		});
		s.setExecutor(e);
		e.execute(s::start); // so the server's own thread is a daemon too
	}

	private static List<JSONObject> list(JSONArray a) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.getJSONObject(i));
		return l;
	}

	private void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), q = x.getRequestURI().getRawQuery();
		requests.add(q == null ? path : path + "?" + q);
		Map<String, String> p = new HashMap<>();
		for (String kv : q == null ? new String[0] : q.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
		}
		String[] s = path.split("/"); // "", "stream" or "vi", id, itag or file name
		String id = s.length == 4 ? s[2] : p.getOrDefault("video_id", "");
		List<String> f = formats.get(id);
		JSONArray lists = channels.optJSONArray(p.getOrDefault("id", ""));
		try (x) {
			if (path.equals("/feed")) {
				send(x, 200, JSON, new JSONObject().put("feed", new JSONArray(list(lists))));
			} else if (path.equals("/search")) {
				String word = p.getOrDefault("search_word", "").toLowerCase(Locale.ROOT);
				Map<String, JSONObject> found = new LinkedHashMap<>();
				for (JSONObject list : list(lists))
					for (JSONObject v : list(list.getJSONArray("videos")))
						if ((v.getString("title") + "\n" + v.getString("description")).toLowerCase(Locale.ROOT).contains(word))
							found.putIfAbsent(v.getString("videoid"), v);
				send(x, 200, JSON, new JSONArray(found.values()));
			} else if (path.equals("/video_info") && f != null) {
				JSONArray out = new JSONArray();
				for (String g : f)
					out.put(new JSONObject().put("format", g).put("url", "http://localhost:" + port + "/stream/" + id + "/" + g.split("/")[0]));
				send(x, 200, JSON, new JSONObject().put("status", "ok").put("streams", out));
			} else if (path.equals("/video_info")) {
				send(x, 404, JSON, "{\"status\":\"fail\",\"reason\":\"unknown video\"}");
			} else if (s.length == 4 && s[1].equals("stream") && f != null && f.stream().anyMatch(g -> g.startsWith(s[3] + "/"))) {
				send(x, 200, "video/mp4", "");
			} else if (s.length == 4 && s[1].equals("vi") && s[3].equals("hqdefault.jpg") && (f != null || thumbs.contains(id))) {
				send(x, 200, "image/png", png);
			} else {
				send(x, 404, JSON, "");
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void send(HttpExchange x, int code, String type, Object body) throws IOException {
		byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().replace("\\/", "/").getBytes(UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0) x.getResponseBody().write(b);
	}
}
