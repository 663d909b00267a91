package io.ralmenix.camel.persistence.core.exception;

/**
 * Base of the persistence failures.
 */
public class PersistenceException extends RuntimeException {
    /**
     * Extends RuntimeException, so store methods throw it without declaring it.
     */
    public PersistenceException(String message) {
        super(message);
    }
}
