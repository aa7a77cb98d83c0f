package replacements;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * Replacement for the suggest server, which can't be had here: on this machine's loopback it
 * answers GET /complete/search?hl=..&q=.. with ["q",[words]], the words of its list that start
 * with q. Point the app at it with the system property ViewControl.SUGGEST_URL_PROPERTY set to
 * url().
 */
public class SuggestServer implements HttpHandler {

	private static final String[] WORDS = {
		"tokyo", "tokyo tower", "tokyo station", "tokyo weather", "kyoto", "kyoto temples",
		"osaka", "osaka castle", "music", "music festival", "earth", "earth day", "ecology",
		"ecology news", "search", "weather", "weather tomorrow", "wallpaper", "live wallpaper"
	};
	private static final int MAX_WORDS = 10;

	private final HttpServer mServer;

	private SuggestServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/complete/search", this);
		mServer.start();
	}

	public static SuggestServer start() throws IOException {
		return new SuggestServer();
	}

	/** The base URL the app puts its language and query after. */
	public String url() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/complete/search?hl=";
	}

	public void stop() {
		mServer.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String q = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			if (pair.startsWith("q=")) {
				q = URLDecoder.decode(pair.substring(2), "UTF-8");
			}
		}
		JSONArray words = new JSONArray();
		String prefix = q.toLowerCase(Locale.ROOT);
		for (String word : WORDS) {
			if (!prefix.isEmpty() && word.startsWith(prefix) && words.length() < MAX_WORDS) {
				words.put(word);
			}
		}
		byte[] body = new JSONArray().put(q).put(words).toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
