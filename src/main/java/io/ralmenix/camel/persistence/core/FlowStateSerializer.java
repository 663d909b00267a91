/*
 * Converts flow state of type T to and from a Jackson JsonNode.
 */
package io.ralmenix.camel.persistence.core;

import com.fasterxml.jackson.databind.JsonNode;

public interface FlowStateSerializer<T> {
    JsonNode serialize(T state);

    T deserialize(JsonNode node);
}
