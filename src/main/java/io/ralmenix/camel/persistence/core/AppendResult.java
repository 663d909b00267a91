/*
 * Records the versions before and after an append, and a duplicate flag.
 */
package io.ralmenix.camel.persistence.core;

public record AppendResult(long previousVersion, long nextVersion, boolean duplicate) {
}
