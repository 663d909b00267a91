package io.ralmenix.camel.persistence.core;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

/**
 * A flow's state and requirements metadata as of a version.
 */
public record StateEnvelope(long version, JsonNode state, Map<String, Object> requirementsMetadata) {
}
