package io.ralmenix.camel.persistence.core.exception;

/**
 * Signals that the backend is not configured.
 */
public class BackendUnavailableException extends PersistenceException {
    /**
     * Unchecked, like its base, so callers need not declare it.
     */
    public BackendUnavailableException(String message) {
        super(message);
    }
}
