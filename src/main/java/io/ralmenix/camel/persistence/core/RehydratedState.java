/*
 * Pairs a state envelope with a list of tail events.
 */
package io.ralmenix.camel.persistence.core;

import java.util.List;

public record RehydratedState(StateEnvelope envelope, List<PersistedEvent> tailEvents) {
}
