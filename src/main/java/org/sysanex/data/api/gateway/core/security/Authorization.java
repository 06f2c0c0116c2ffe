/*
 * Holds the parts of one issued or presented token: client id, millisecond timestamp, random nonce
 * and the HMAC token over them. create fills every field and signs it, while forVerification
 * rebuilds a presented token so AuthorizationManager can recompute and compare it.
 */
package org.sysanex.data.api.gateway.core.security;

import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class Authorization {
    /**
     * The nonce is ten random letters or digits, so two tokens issued to one client in the same
     * millisecond still differ.
     */
    private final static int NONCE_LENGTH = 10;

    public static Authorization create(String clientId, String privateKey, int expireIn) {
        return new Authorization(clientId, privateKey, expireIn);
    }

    private Authorization(String clientId, String privateKey, int expireIn) {
        this.expireIn = expireIn;

        this.clientId = clientId;
        this.nonce = RandomStringUtils.randomAlphanumeric(NONCE_LENGTH);
        this.timestamp = new Date().getTime();
        // The lifetime is not signed; only client id, nonce and timestamp go into the token, so
        // they must be set before this line.
        this.token = TokenGenerator.generate(privateKey, this.clientId, this.nonce, this.timestamp);
    }

    /**
     * Leaves expireIn at zero; verify uses the manager's configured lifetime instead.
     */
    public static Authorization forVerification(String clientId, long timestamp, String nonce, String token) {
        Authorization authorization = new Authorization();

        authorization.clientId = clientId;
        authorization.timestamp = timestamp;
        authorization.nonce = nonce;
        authorization.token = token;

        return authorization;

    }

    private String clientId;

    private long timestamp;

    private String nonce;

    private String token;

    private int expireIn;

    public Authorization() {
        super();
    }
}
