/*
 * Implements the flow state store by calling a canister method of the same name for each
 * operation, with the arguments packed into a JSON array. Replies are converted back into the core
 * types by one shared Jackson mapper. Appends are also checked against the caller's expected
 * version before the result is returned.
 */
package io.ralmenix.camel.persistence.ic4j;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.ralmenix.camel.persistence.core.AppendResult;
import io.ralmenix.camel.persistence.core.FlowStateStore;
import io.ralmenix.camel.persistence.core.PersistedEvent;
import io.ralmenix.camel.persistence.core.RehydratedState;
import io.ralmenix.camel.persistence.core.exception.OptimisticConflictException;

import java.util.List;
import java.util.Map;

/**
 * Flow state store kept in an Internet Computer canister.
 */
final class Ic4jFlowStateStore implements FlowStateStore {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final Ic4jPersistenceClient client;

    Ic4jFlowStateStore(Ic4jPersistenceClient client) {
        this.client = client;
    }

    @Override
    public RehydratedState rehydrate(String flowType, String flowId) {
        return MAPPER.convertValue(client.query("rehydrate", args(flowType, flowId)), RehydratedState.class);
    }

    @Override
    public AppendResult appendEvents(String flowType, String flowId, long expectedVersion, List<PersistedEvent> events, String idempotencyKey) {
        AppendResult result = MAPPER.convertValue(client.update("appendEvents",
                args(flowType, flowId, expectedVersion, events, idempotencyKey)), AppendResult.class);
        // A conflict is raised when the reply's previousVersion differs from the version the
        // caller expected; for example, expected 0 with previousVersion 2 throws. A reply marked
        // duplicate is returned whatever its version.
        if (!result.duplicate() && result.previousVersion() != expectedVersion) {
            throw new OptimisticConflictException(flowType + "/" + flowId + " is at version " + result.previousVersion());
        }
        return result;
    }

    @Override
    public void writeSnapshot(String flowType, String flowId, long version, JsonNode state, Map<String, Object> requirementsMetadata) {
        client.update("writeSnapshot", args(flowType, flowId, version, state, requirementsMetadata));
    }

    @Override
    public List<PersistedEvent> readEvents(String flowType, String flowId, long fromVersion, int limit) {
        return MAPPER.convertValue(client.query("readEvents", args(flowType, flowId, fromVersion, limit)), new TypeReference<>() { });
    }

    /**
     * Arguments are sent by position, so the canister reads them by index, and reordering a call's
     * arguments changes what each index means.
     */
    private static JsonNode args(Object... values) {
        return MAPPER.valueToTree(values);
    }
}
