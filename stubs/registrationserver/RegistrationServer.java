// Plain stand-in for the app's registration server, which is not rebuilt: it records the device ids it is sent and answers success.
// Start it alone with: java stubs/registrationserver/RegistrationServer.java [port]
package registrationserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegistrationServer {
	public final List<String> ids = Collections.synchronizedList(new ArrayList<>());
	private final HttpServer server;

	public RegistrationServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : body.split("&"))
				if (field.startsWith("id=")) {
					String id = URLDecoder.decode(field.substring(3), StandardCharsets.UTF_8);
					ids.add(id);
					System.out.println("registration server: registered " + id);
				}
			byte[] answer = "success".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8723;
		new RegistrationServer(port);
		System.out.println("registration server: listening on 127.0.0.1:" + port);
	}
}
