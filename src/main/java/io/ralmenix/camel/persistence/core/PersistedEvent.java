package io.ralmenix.camel.persistence.core;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * One recorded event of a flow: its type and JSON payload.
 */
public record PersistedEvent(String eventType, JsonNode payload) {
}
