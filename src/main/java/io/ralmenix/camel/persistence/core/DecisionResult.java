/*
 * Pairs the events a decision produced with an untyped response object.
 */
package io.ralmenix.camel.persistence.core;

import java.util.List;

public record DecisionResult(List<PersistedEvent> events, Object response) {
}
