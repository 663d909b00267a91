/*
 * Generic state machine that folds events into state and turns commands into decisions.
 */
package io.ralmenix.camel.persistence.core;

public interface FlowStateMachine<T, C> {
    T initialState();

    T applyEvent(T state, PersistedEvent event);

    DecisionResult decide(C command, T state);
}
