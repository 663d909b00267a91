package io.ralmenix.camel.persistence.core;

/**
 * Backends that can persist flow state.
 */
public enum PersistenceBackend {
    /**
     * The only backend value; flow state is kept in an Internet Computer canister.
     */
    IC4J
}
