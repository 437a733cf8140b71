/*
 * Turns calls on API interfaces into JSON RPC posts. The proxy's handler builds the envelope,
 * sends it with the builder's client, and converts the reply's result into the method's declared
 * type. One builder holds one cookie store and one tid counter, which all of its proxies share.
 */
package com.company.product.services.command.base;

import com.company.product.services.i18n.Lang;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds proxies of the director's API interfaces. Each call is posted as an Ext Direct request to
 * http://HOST:PORT/c/router; the session cookie set by the login is sent with every later call.
 */
public class ExtDirectAdaptorBuilder {

    /**
     * Reads and writes fields only and ignores getters, which is how the setter-less DTOs get
     * filled; unknown reply fields are skipped instead of failing the conversion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Each builder has its own cookie store, so a proxy from a different builder would not carry
     * the login session.
     */
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
            .cookieHandler(new CookieManager()).build();

    /**
     * The first call gets tid 1.
     */
    private final AtomicInteger tid = new AtomicInteger();

    private final URI router;

    public ExtDirectAdaptorBuilder(String host, String port) {
        // parseInt rejects a non-numeric port when the builder is constructed and drops leading
        // zeros, so "080" becomes port 80.
        this.router = URI.create("http://" + host + ":" + Integer.parseInt(port) + "/c/router");
    }

    public <T> T build(Class<T> api) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            ObjectNode call = MAPPER.createObjectNode()
                    .put("action", api.getSimpleName())
                    .put("method", method.getName())
                    .put("type", "rpc")
                    .put("tid", tid.incrementAndGet());
            // A method with no arguments gives the handler null args, which are sent as an empty
            // data array.
            call.set("data", MAPPER.valueToTree(args == null ? new Object[0] : args));

            JsonNode reply;
            try {
                reply = MAPPER.readTree(client.send(HttpRequest.newBuilder(router)
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(call))).build(),
                        HttpResponse.BodyHandlers.ofString()).body());
            } catch (IOException e) {
                // Jackson's parse errors are also IOExceptions, so a reply body that is not JSON
                // ends up here as well.
                throw new IllegalStateException(Lang.get("c.director.unreachable", router), e);
            }
            if ("exception".equals(reply.path("type").asText())) {
                // Passes on the director's own message; a missing message field gives an empty
                // string, not an exception.
                throw new IllegalStateException(reply.path("message").asText());
            }
            // Using the generic return type keeps type parameters, such as a list's element type,
            // for the conversion.
            return MAPPER.convertValue(reply.get("result"),
                    MAPPER.getTypeFactory().constructType(method.getGenericReturnType()));
        }));
    }
}
