/*
 * Supplies the IC4J persistence backend: it reports its backend kind and builds a flow state store
 * around a client made from the given configuration, but only once a canister id is present.
 */
package io.ralmenix.camel.persistence.ic4j;

import io.ralmenix.camel.persistence.core.FlowStateStore;
import io.ralmenix.camel.persistence.core.FlowStateStoreProvider;
import io.ralmenix.camel.persistence.core.PersistenceBackend;
import io.ralmenix.camel.persistence.core.PersistenceConfiguration;
import io.ralmenix.camel.persistence.core.exception.BackendUnavailableException;

public class Ic4jFlowStateStoreProvider implements FlowStateStoreProvider {

    @Override
    public PersistenceBackend backend() {
        return PersistenceBackend.IC4J;
    }

    @Override
    public FlowStateStore create(PersistenceConfiguration configuration) {
        // A null or whitespace-only canister id is rejected before any client or store is created.
        if (configuration.icpCanisterId() == null || configuration.icpCanisterId().isBlank()) {
            throw new BackendUnavailableException("IC4J backend requires camel.persistence.icp.canister-id");
        }
        return new Ic4jFlowStateStore(new CamelIc4jPersistenceClient(configuration));
    }
}
