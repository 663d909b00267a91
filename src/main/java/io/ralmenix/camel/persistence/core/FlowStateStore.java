/*
 * Declares event and snapshot storage for flows addressed by type and id, where appends carry an
 * expected version and an idempotency key, and event reads page by starting version and limit.
 */
package io.ralmenix.camel.persistence.core;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

public interface FlowStateStore {
    RehydratedState rehydrate(String flowType, String flowId);

    AppendResult appendEvents(String flowType, String flowId, long expectedVersion, List<PersistedEvent> events, String idempotencyKey);

    void writeSnapshot(String flowType, String flowId, long version, JsonNode state, Map<String, Object> requirementsMetadata);

    List<PersistedEvent> readEvents(String flowType, String flowId, long fromVersion, int limit);
}
