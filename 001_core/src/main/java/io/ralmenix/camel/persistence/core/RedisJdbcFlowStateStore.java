package io.ralmenix.camel.persistence.core;

/**
 * Redis-backed store that uses the JDBC store as its second store.
 */
final class RedisJdbcFlowStateStore extends RedisBackedFlowStateStore {
    RedisJdbcFlowStateStore(FlowStateStore redisStore, FlowStateStore jdbcStore) {
        super(redisStore, jdbcStore);
    }
}
