/*
 * A PersistenceException subtype whose only constructor passes a message to its parent.
 */
package io.ralmenix.camel.persistence.core.exception;

public class DuplicateEventException extends PersistenceException {
    public DuplicateEventException(String message) {
        super(message);
    }
}
