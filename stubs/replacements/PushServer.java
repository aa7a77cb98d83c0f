package replacements;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for the app's push server, which can't be had here: on this machine's loopback it
 * records the registration id POSTed to /register (form field regId) and forgets the one POSTed
 * to /unregister. Point the app at it with the system property ServerUtilities.SERVER_URL_PROPERTY
 * set to url().
 */
public class PushServer implements HttpHandler {

	private final HttpServer mServer;
	private final Set<String> mIds = Collections.synchronizedSet(new LinkedHashSet<String>());

	private PushServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/register", this);
		mServer.createContext("/unregister", this);
		mServer.start();
	}

	public static PushServer start() throws IOException {
		return new PushServer();
	}

	public String url() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	/** The ids registered now. */
	public Set<String> ids() {
		return new LinkedHashSet<String>(mIds);
	}

	public void stop() {
		mServer.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String regId = null;
		if ("POST".equals(exchange.getRequestMethod())) {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			for (String pair : body.toString("UTF-8").split("&")) {
				if (pair.startsWith("regId=")) {
					regId = URLDecoder.decode(pair.substring(6), "UTF-8");
				}
			}
		}
		int status = 400;
		if (regId != null && !regId.isEmpty()) {
			if (exchange.getHttpContext().getPath().equals("/register")) {
				mIds.add(regId);
			} else {
				mIds.remove(regId);
			}
			status = 200;
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}
}
