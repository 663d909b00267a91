/*
 * Two calls, each taking a method name and one input object and returning an untyped result.
 */
package io.ralmenix.camel.persistence.ic4j;

interface Ic4jPersistenceClient {

    Object update(String method, Object input);

    Object query(String method, Object input);
}
