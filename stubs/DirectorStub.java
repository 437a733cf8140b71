// Stand-in for the backup director: a plain Ext Direct router on /c/router that answers the CLI's
// calls from a JSON data file held in memory. Run it with
// java -cp target/cli.jar stubs/DirectorStub.java PORT DATA.json
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DirectorStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final ObjectNode data;

    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private DirectorStub(ObjectNode data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), (ObjectNode) MAPPER.readTree(new File(args[1])));
        System.out.println("director stand-in listening on port " + args[0]);
    }

    /**
     * Starts the stand-in on the port (0: a free one) with the data, which the calls change.
     */
    public static HttpServer start(int port, ObjectNode data) throws IOException {
        DirectorStub stub = new DirectorStub(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/c/router", stub::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // A batched Ext Direct request, which the protocol sends as a JSON array of calls, is not
        // split here: path on an array gives missing nodes, so action and method come out empty
        // and the call fails as an unknown method.
        JsonNode call = MAPPER.readTree(exchange.getRequestBody());
        String action = call.path("action").asText();
        String method = call.path("method").asText();
        JsonNode args = call.path("data");
        System.out.println(action + "." + method + " " + args);

        // Unlike an Ext Direct response, which also carries the action and method of the call,
        // this reply holds only tid, type and result or message.
        ObjectNode reply = MAPPER.createObjectNode().put("tid", call.path("tid").asInt());
        try {
            JsonNode result;
            if ("LoginManagement".equals(action) && "login".equals(method)) {
                login(args);
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
                result = null;
            } else {
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                if (cookie == null || !sessions.contains(cookie.replaceFirst(".*SESSION=([^;]*).*", "$1"))) {
                    throw new IllegalStateException("Not logged in");
                }
                result = answer(action, method, args);
            }
            reply.put("type", "rpc").set("result", result);
        } catch (RuntimeException e) {
            reply.put("type", "exception").put("message", e.getMessage());
        }

        byte[] body = MAPPER.writeValueAsBytes(reply);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void login(JsonNode args) {
        if (!data.path("username").asText().equals(args.path(0).asText())
                || !data.path("password").asText().equals(args.path(1).asText())) {
            throw new IllegalStateException("Invalid username or password");
        }
        boolean knownTenant = false;
        for (JsonNode tenant : data.path("tenants")) {
            knownTenant |= tenant.asText().equals(args.path(2).asText());
        }
        if (!knownTenant) {
            throw new IllegalStateException("Unknown tenant " + args.path(2).asText());
        }
        JsonNode token = data.path("token");
        if (!token.isMissingNode() && !token.isNull() && !token.asText().equals(args.path(3).asText())) {
            throw new IllegalStateException("Invalid one-time code");
        }
    }

    private JsonNode answer(String action, String method, JsonNode args) {
        switch (action + "." + method) {
            case "JobSummaryManagement.getGroupInfo": {
                ObjectNode group = MAPPER.createObjectNode();
                ArrayNode ids = group.putArray("childJobIds");
                data.path("jobs").forEach(job -> ids.add(job.path("id")));
                return children(MAPPER.createArrayNode().add(group));
            }
            case "JobSummaryManagement.getJobShortInfo":
            case "JobSummaryManagement.getJobInfo": {
                ArrayNode jobs = MAPPER.createArrayNode();
                for (JsonNode id : args.path(0)) {
                    data.path("jobs").forEach(job -> {
                        if (job.path("id").asLong() == id.asLong()) {
                            jobs.add(job);
                        }
                    });
                }
                return children(jobs);
            }
            case "ExpertLocalizationManagement.getState":
                return MAPPER.createObjectNode().set("localizationModules", data.path("localizationModules"));
            case "ExpertLocalizationManagement.makeLocalizationModuleDefault":
                data.path("localizationModules").forEach(module -> ((ObjectNode) module).put("default",
                        module.path("identifier").asText().equals(args.path(0).asText())));
                return null;
            case "StandaloneManagement.saveMspInfo": {
                ObjectNode msp = (ObjectNode) data.path("msp");
                if (!msp.path("certificateWaiting").asBoolean()) {
                    return MAPPER.createObjectNode().put("result", "ERROR")
                            .put("reason", "No MSP certificate is waiting to be accepted");
                }
                msp.put("certificateWaiting", false).put("certificateAccepted", true);
                return MAPPER.createObjectNode().put("result", "OK");
            }
            default:
                break;
        }
        JsonNode items = data.path("inventory").path(action);
        if ("getDiscoveryItems".equals(method)) {
            return MAPPER.createObjectNode().set("items",
                    items.isArray() || items.isNull() ? items : MAPPER.createArrayNode());
        }
        if ("getDiscoveryItem".equals(method)) {
            for (JsonNode item : items) {
                if (item.path("vid").asText().endsWith(":" + args.path(0).asText())) {
                    return item;
                }
            }
            throw new IllegalStateException("No " + action + " item " + args.path(0).asText());
        }
        throw new IllegalStateException("Unknown method " + action + "." + method);
    }

    private static ObjectNode children(ArrayNode children) {
        return MAPPER.createObjectNode().set("children", children);
    }
}
