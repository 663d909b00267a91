/*
 * Sends canister update and query calls through Camel ic endpoints on a Camel context that the
 * constructor starts. Each call builds an endpoint URI from the call kind, a shared parameter
 * string and the method name, and returns the reply body as is.
 */
package io.ralmenix.camel.persistence.ic4j;

import io.ralmenix.camel.persistence.core.PersistenceConfiguration;
import org.apache.camel.ProducerTemplate;
import org.apache.camel.impl.DefaultCamelContext;

/**
 * Calls the canister through Camel's ic endpoints.
 */
final class CamelIc4jPersistenceClient implements Ic4jPersistenceClient {
    private final ProducerTemplate template;
    private final String parameters;

    CamelIc4jPersistenceClient(PersistenceConfiguration configuration) {
        DefaultCamelContext context = new DefaultCamelContext();
        context.start();
        template = context.createProducerTemplate();
        // RAW(...) keeps the URL's characters from being URI-decoded, and method= comes last so
        // each call can append its name.
        parameters = "?url=RAW(" + configuration.icpUrl() + ")&canisterId=" + configuration.icpCanisterId()
                + "&inType=jackson&outType=jackson&method=";
    }

    @Override
    public Object update(String method, Object input) {
        return template.requestBody("ic:update" + parameters + method, input);
    }

    @Override
    public Object query(String method, Object input) {
        return template.requestBody("ic:query" + parameters + method, input);
    }
}
