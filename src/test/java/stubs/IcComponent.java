/*
 * Answers ic endpoint calls in memory. Events, snapshots and seen idempotency keys live in static
 * maps keyed by flow, so they are shared by every endpoint in the same JVM. Each endpoint takes
 * its method name from the URI and runs call on the exchange body, replacing the body with the
 * reply.
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.apache.camel.Endpoint;
import org.apache.camel.support.DefaultComponent;
import org.apache.camel.support.ProcessorEndpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Camel's ic component and the canister behind it.
 */
public class IcComponent extends DefaultComponent {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Map<String, List<JsonNode>> EVENTS = new HashMap<>();
    private static final Map<String, JsonNode> SNAPSHOTS = new HashMap<>();
    private static final ObjectNode KEYS = MAPPER.createObjectNode();

    @Override
    protected Endpoint createEndpoint(String uri, String remaining, Map<String, Object> parameters) {
        String method = (String) parameters.get("method");
        // Leftover parameters would be treated as endpoint options, so clearing them lets url,
        // canisterId and the type options pass unused.
        parameters.clear();
        return new ProcessorEndpoint(uri, this, exchange -> exchange.getIn().setBody(call(method, exchange.getIn().getBody(JsonNode.class))));
    }

    private static JsonNode call(String method, JsonNode args) {
        // The key joins the JSON text of the flow type and id, so order and 1 give "order"/"1"
        // with the quotes.
        String flow = args.get(0) + "/" + args.get(1);
        List<JsonNode> events = EVENTS.computeIfAbsent(flow, k -> new ArrayList<>());
        ObjectNode reply = MAPPER.createObjectNode();
        if (method.equals("appendEvents")) {
            JsonNode key = args.get(4);
            boolean duplicate = !key.isNull() && KEYS.has(flow + key);
            reply.put("previousVersion", events.size());
            // Events are added only when the key is new and the expected version equals the
            // current count. previousVersion is that count before any append.
            if (!duplicate && args.get(2).asLong() == events.size()) {
                args.get(3).forEach(events::add);
                KEYS.put(flow + key, true);
            }
            return reply.put("nextVersion", events.size()).put("duplicate", duplicate);
        }
        if (method.equals("writeSnapshot")) {
            reply.put("version", args.get(2).asLong()).set("state", args.get(3));
            SNAPSHOTS.put(flow, reply.set("requirementsMetadata", args.get(4)));
            return reply;
        }
        if (method.equals("readEvents")) {
            return MAPPER.valueToTree(events.stream().skip(args.get(2).asLong()).limit(args.get(3).asLong()).toList());
        }
        // With no snapshot, the empty reply has version 0, so every stored event is returned as
        // the tail.
        JsonNode snapshot = SNAPSHOTS.getOrDefault(flow, reply);
        return MAPPER.createObjectNode().<ObjectNode>set("envelope", snapshot)
                .set("tailEvents", MAPPER.valueToTree(events.subList((int) snapshot.path("version").asLong(), events.size())));
    }
}
