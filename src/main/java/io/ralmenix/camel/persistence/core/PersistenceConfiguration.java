package io.ralmenix.camel.persistence.core;

/**
 * Settings a provider reads to create its store.
 */
public record PersistenceConfiguration(String icpUrl, String icpCanisterId) {
}
