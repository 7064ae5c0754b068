package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

//stand-in for Spigot's update site: /legacy/update.php?resource=ID answers the version given for that id
public class SpigotSite {

	public static HttpServer start(int port, final Map<String, String> versions) throws IOException {
		HttpServer site = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		site.createContext("/legacy/update.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				String version = query == null ? null : versions.get(query.replace("resource=", ""));
				byte[] body = (version == null ? "resource not found" : version).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		site.start();
		return site;
	}

	//PORT ID=VERSION...
	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			versions.put(pair[0], pair[1]);
		}
		start(Integer.parseInt(args[0]), versions);
		System.out.println("Spigot site stand-in on http://localhost:" + args[0]);
	}
}
