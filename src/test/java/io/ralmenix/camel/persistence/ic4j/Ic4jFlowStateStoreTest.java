/*
 * Runs one flow through a store built by the provider. It appends two events at version 0, repeats
 * the append with the same key and gets a duplicate, and repeats it without a key and gets a
 * conflict. It then writes a snapshot at version 1 and checks rehydration and a one-event read.
 */
package io.ralmenix.camel.persistence.ic4j;

import com.fasterxml.jackson.databind.node.IntNode;
import io.ralmenix.camel.persistence.core.PersistedEvent;
import io.ralmenix.camel.persistence.core.PersistenceConfiguration;
import io.ralmenix.camel.persistence.core.RehydratedState;
import io.ralmenix.camel.persistence.core.StateEnvelope;
import io.ralmenix.camel.persistence.core.exception.OptimisticConflictException;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class Ic4jFlowStateStoreTest {

    @Test
    public void storesFlowInCanister() {
        var store = new Ic4jFlowStateStoreProvider().create(new PersistenceConfiguration("http://localhost:4943", "flows"));
        var first = new PersistedEvent("Opened", IntNode.valueOf(1));
        var second = new PersistedEvent("Closed", IntNode.valueOf(2));
        assertEquals(2, store.appendEvents("order", "1", 0, List.of(first, second), "k").nextVersion());
        assertTrue(store.appendEvents("order", "1", 0, List.of(first), "k").duplicate());
        // With a null key, only the version decides the outcome: the flow is at 2, not 0, so the
        // append conflicts.
        assertThrows(OptimisticConflictException.class, () -> store.appendEvents("order", "1", 0, List.of(first), null));
        store.writeSnapshot("order", "1", 1, first.payload(), Map.of("k", "v"));
        // The snapshot covers version 1, so rehydration returns it with only the second event as
        // the tail.
        assertEquals(new RehydratedState(new StateEnvelope(1, first.payload(), Map.of("k", "v")), List.of(second)), store.rehydrate("order", "1"));
        assertEquals(List.of(first), store.readEvents("order", "1", 0, 1));
    }
}
