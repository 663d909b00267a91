/*
 * Names a persistence backend and builds a FlowStateStore from configuration.
 */
package io.ralmenix.camel.persistence.core;

public interface FlowStateStoreProvider {
    PersistenceBackend backend();

    FlowStateStore create(PersistenceConfiguration configuration);
}
