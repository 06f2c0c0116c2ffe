/*
 * Starts the gateway on a random port with in-memory H2 and MongoDB stores, then checks
 * authorization over HTTP and directly, verification of changed, missing and expired tokens, and
 * request logging. The static Mongo server is bound when Spring resolves its URI property, so it
 * is up before the context starts and is shared by every test. Before each test the alice client
 * that authorization needs is saved.
 */
package org.sysanex.data.api.gateway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.sysanex.common.SysaNexException;
import org.sysanex.data.api.gateway.core.DataApiGatewayErrorCode;
import org.sysanex.data.api.gateway.core.RequestLogger;
import org.sysanex.data.api.gateway.core.security.Authorization;
import org.sysanex.data.api.gateway.core.security.AuthorizationManager;
import org.sysanex.data.api.gateway.core.security.TokenGenerator;
import org.sysanex.data.api.gateway.entity.ClientEntity;
import org.sysanex.data.api.gateway.entity.RequestLogDocument;
import org.sysanex.data.api.gateway.repo.ClientRepository;
import org.sysanex.data.api.gateway.repo.RequestLogRepository;
import org.sysanex.data.api.gateway.web.gateway.GatewayResponse;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * The private key set here is the one the token assertion below recomputes with.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:gateway", "gateway.private-key=test-key" })
class DataApiGatewayApplicationTests {
    private static final MongoServer MONGO = new MongoServer(new MemoryBackend());

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private ClientRepository clientRepo;
    @Autowired
    private AuthorizationManager authorizationManager;
    @Autowired
    private RequestLogger requestLogger;
    @Autowired
    private RequestLogRepository requestLogRepo;

    @DynamicPropertySource
    static void mongoUri(DynamicPropertyRegistry registry) {
        // Binds the in-memory server and appends the database name gateway to its connection
        // string, which the context then uses for MongoDB.
        String uri = MONGO.bindAndGetConnectionString() + "/gateway";
        registry.add("spring.data.mongodb.uri", () -> uri);
    }

    @AfterAll
    static void stopMongo() {
        MONGO.shutdownNow();
    }

    @BeforeEach
    void saveClient() {
        ClientEntity client = new ClientEntity();
        client.setId("client-1");
        client.setUsername("alice");
        client.setPassword("encrypted");
        clientRepo.save(client);
    }

    @Test
    void authorizeIssuesVerifiableToken() {
        Authorization auth = rest.postForObject("/api/security/authorize?username=alice&password=encrypted", null,
                Authorization.class);

        assertEquals("client-1", auth.getClientId());
        assertEquals(3600, auth.getExpireIn());
        assertTrue(authorizationManager.verify(auth));
        // The token must equal TokenGenerator output for the configured key, client id, nonce and
        // timestamp, so changing how tokens are built breaks this.
        assertEquals(TokenGenerator.generate("test-key", "client-1", auth.getNonce(), auth.getTimestamp()),
                auth.getToken());
    }

    @Test
    void authorizeErrorsComeBackAsGatewayResponse() {
        GatewayResponse<?> wrongPassword = rest.postForObject("/api/security/authorize?username=alice&password=wrong",
                null, GatewayResponse.class);
        // A wrong password is answered in the GatewayResponse shape with code GW-E-00001 and that
        // error code's message.
        assertEquals("GW-E-00001", wrongPassword.getCode());
        assertEquals(DataApiGatewayErrorCode.CLIENT_ACCOUNT_OR_PSW_ERROR.getMessage(), wrongPassword.getMessage());

        GatewayResponse<?> missingPassword = rest.postForObject("/api/security/authorize?username=alice", null,
                GatewayResponse.class);
        // A missing request parameter maps to the generic code GW-E-00000, with a message naming
        // the parameter.
        assertEquals("GW-E-00000", missingPassword.getCode());
        assertTrue(missingPassword.getMessage().contains("password"));
    }

    @Test
    void verifyRejectsChangedOrMissingToken() {
        Authorization auth = authorizationManager.authorize("alice", "encrypted");
        String token = auth.getToken();
        // Keeps the first 63 characters and appends one that differs from the original last
        // character, so a 64-character token changes in exactly one place; substring throws if the
        // token is shorter than 63.
        String changed = token.substring(0, 63) + (token.endsWith("0") ? "1" : "0");

        assertFalse(authorizationManager.verify(
                Authorization.forVerification(auth.getClientId(), auth.getTimestamp(), auth.getNonce(), changed)));
        // A null token must yield false, not an exception.
        assertFalse(authorizationManager.verify(
                Authorization.forVerification(auth.getClientId(), auth.getTimestamp(), auth.getNonce(), null)));
    }

    @Test
    void verifyRejectsExpiredTimestamp() {
        Authorization auth = authorizationManager.authorize("alice", "encrypted");
        // Moves the timestamp back 3601 seconds, in milliseconds, one second past the 3600
        // asserted as expireIn.
        long expired = auth.getTimestamp() - 3601 * 1000L;

        // Unlike a changed token, an expired one makes verify throw, with TOKEN_HAS_EXPIRED as the
        // code.
        SysaNexException ex = assertThrows(SysaNexException.class, () -> authorizationManager
                .verify(Authorization.forVerification(auth.getClientId(), expired, auth.getNonce(), auth.getToken())));
        assertEquals(DataApiGatewayErrorCode.TOKEN_HAS_EXPIRED, ex.getErrorCode());
    }

    @Test
    void logStoresRequestLog() {
        RequestLogDocument doc = new RequestLogDocument();
        doc.setClientId("client-1");
        doc.setUri("/api/security/authorize");
        doc.setTimestamp(System.currentTimeMillis());

        // log returns a reactive result; block waits for the write and yields the saved document,
        // whose id must then be set.
        RequestLogDocument saved = requestLogger.log(doc).block();

        assertNotNull(saved.getId());
        // Lombok @Data equality compares every field, so this checks the stored document comes
        // back unchanged.
        assertEquals(saved, requestLogRepo.findById(saved.getId()).block());
    }
}
