/*
 * A PersistenceException subtype whose only constructor passes a message to its parent.
 */
package io.ralmenix.camel.persistence.core.exception;

public class OptimisticConflictException extends PersistenceException {
    public OptimisticConflictException(String message) {
        super(message);
    }
}
