// Stand-in for Google Sheets' CSV export: answers GET /spreadsheets/d/<id>/gviz/tq?tqx=out:csv&sheet=<tab>
// with the file <folder>/<id>/<tab>.csv, and 404 when there is none.
package sheets;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SheetServer {
    /** Serves folder on 127.0.0.1 at port, or at a free port when port is 0. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/spreadsheets/d/", exchange -> {
            String id = exchange.getRequestURI().getPath().split("/")[3];
            String tab = exchange.getRequestURI().getQuery().replaceAll(".*sheet=([^&]*).*", "$1");
            File csv = new File(new File(folder, id), tab + ".csv");
            byte[] body = csv.isFile() ? Files.readAllBytes(csv.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
            exchange.sendResponseHeaders(csv.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
