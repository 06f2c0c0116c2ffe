/*
 * Builds the two core beans of the gateway: the token authority, wired with a fixed lifetime, the
 * signing key and the client repository, and the request log writer over the reactive log
 * repository.
 */
package org.sysanex.data.api.gateway.config;

import org.sysanex.data.api.gateway.core.RequestLogger;
import org.sysanex.data.api.gateway.core.security.AuthorizationManager;
import org.sysanex.data.api.gateway.repo.ClientRepository;
import org.sysanex.data.api.gateway.repo.RequestLogRepository;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig {
    /**
     * Token lifetime in seconds, fixed here rather than read from properties, so 3600 means one
     * hour.
     */
    private int tokenExpireIn = 3600;
    /**
     * HMAC signing key; startup fails if the gateway.private-key property is absent, since no
     * default is given.
     */
    @Value("${gateway.private-key}")
    private String privateKey;

    @Bean
    public AuthorizationManager authorizationManager(ClientRepository clientRepo) {
        return new AuthorizationManager(tokenExpireIn, privateKey, clientRepo);
    }

    @Bean
    public RequestLogger requestLogger(RequestLogRepository requestLogRepo) {
        return new RequestLogger(requestLogRepo);
    }
}
