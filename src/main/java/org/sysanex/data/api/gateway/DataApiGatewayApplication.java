/*
 * Boots the gateway as a Spring Boot application, turning on JPA auditing and annotation-driven
 * transactions so repository entities and @Transactional methods such as the client lookups work.
 */
package org.sysanex.data.api.gateway;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Data api gateway application
 *
 */
@SpringBootApplication
@EnableJpaAuditing
@EnableTransactionManagement
public class DataApiGatewayApplication {
    public static void main(String[] args) {
        SpringApplication.run(DataApiGatewayApplication.class, args);
    }
}
