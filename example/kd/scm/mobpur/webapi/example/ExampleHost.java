/*
 * Serves the three extension controllers over a local HTTP server after writing component
 * registrations into the ext_comp_register table. main calls register first, so the rows exist
 * before any request can arrive. It then reads each controller's annotations, binds one path per
 * ApiPostMapping method, and hands every request to answer. answer turns the JSON body into a
 * CustomParamVo, invokes the method, and writes the result back as JSON or as a 500 error.
 */
package kd.scm.mobpur.webapi.example;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.scm.mobpur.webapi.controller.ExtButtonController;
import kd.scm.mobpur.webapi.controller.ExtMulFieldController;
import kd.scm.mobpur.webapi.controller.ExtTextFieldController;
import kd.scm.mobpur.webapi.vo.CustomParamVo;

/**
 * Does the platform's part with no platform here: registers components, then serves each
 * {@link ApiPostMapping} method of the controllers as a POST endpoint, JSON in and out.
 *
 * @Title: ExampleHost
 */
public class ExampleHost {
    /**
     * Unknown JSON fields are ignored rather than failing, so a body such as {"compId":"A","x":1}
     * still binds compId and does not become a 500.
     */
    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Each argument comp_number=ext_plugin registers a component; the port is the system property port.
     */
    public static void main(String[] args) throws IOException, SQLException {
        register(args);
        // Binds to loopback only; without -Dport the port is 8080, and a backlog of 0 means the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("port", 8080)), 0);
        for (Object controller : new Object[]{new ExtButtonController(), new ExtTextFieldController(),
                new ExtMulFieldController()}) {
            Class<?> type = controller.getClass();
            // Each controller must carry both class annotations; with values "a" and "b" and a
            // method mapping "c", the path is /a/b/c.
            String prefix = "/" + type.getAnnotation(ApiController.class).value() + "/"
                    + type.getAnnotation(ApiMapping.class).value() + "/";
            // getMethods covers public methods, inherited ones included, and only those with
            // ApiPostMapping get a context.
            for (Method method : type.getMethods()) {
                ApiPostMapping mapping = method.getAnnotation(ApiPostMapping.class);
                if (mapping != null) {
                    // The lambda captures this iteration's controller and method; createContext
                    // throws IllegalArgumentException if two methods map to the same path.
                    server.createContext(prefix + mapping.value(), exchange -> answer(exchange, controller, method));
                }
            }
        }
        server.start();
        System.out.println("Serving on " + server.getAddress());
    }

    /**
     * Creates ext_comp_register from ext_comp_register.sql and inserts each comp_number=ext_plugin
     * as a row.
     */
    public static void register(String... registrations) throws IOException, SQLException {
        // Reads the same property and default as BusinessDataServiceHelper.load, so the rows are
        // visible to it; the default H2 URL's DB_CLOSE_DELAY=-1 keeps the in-memory database alive
        // after this connection closes.
        String url = System.getProperty("datasource.url", BusinessDataServiceHelper.DEFAULT_URL);
        try (Connection connection = DriverManager.getConnection(url);
             InputStream schema = ExampleHost.class.getResourceAsStream("/ext_comp_register.sql");
             Statement statement = connection.createStatement()) {
            // The \A delimiter makes the whole resource a single token, so the script runs as one
            // execute call.
            statement.execute(new Scanner(schema, "UTF-8").useDelimiter("\\A").next());
            PreparedStatement insert = connection.prepareStatement(
                    "insert into ext_comp_register (comp_number, ext_plugin) values (?, ?)");
            for (String registration : registrations) {
                // Limit 2 keeps later '=' in the plugin part, e.g. "T-A=x=y" gives "T-A" and
                // "x=y"; an argument with no '=' yields one part and parts[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = registration.split("=", 2);
                insert.setString(1, parts[0]);
                insert.setString(2, parts[1]);
                insert.executeUpdate();
            }
        }
    }

    /**
     * Writes exactly one response per exchange: JSON with status 200 on success, or status 500
     * with the exception text.
     */
    private static void answer(HttpExchange exchange, Object controller, Method method) throws IOException {
        int status = 200;
        byte[] body;
        try {
            // A malformed body throws here and is caught below, becoming a 500 before any
            // controller runs.
            CustomParamVo param = JSON.readValue(exchange.getRequestBody(), CustomParamVo.class);
            // The mapped method must take a single CustomParamVo-compatible argument; its return
            // value is serialized through its getters.
            body = JSON.writeValueAsBytes(method.invoke(controller, param));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        } catch (Exception e) {
            // Reflection wraps the controller's own exception, so it is unwrapped to report, e.g.,
            // the ClassNotFoundException itself rather than InvocationTargetException.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            status = 500;
            body = cause.toString().getBytes(StandardCharsets.UTF_8);
        }
        // The length is known before the body is written, so the response is sent with a fixed
        // length; the JSON content type is only set on success.
        exchange.sendResponseHeaders(status, body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
