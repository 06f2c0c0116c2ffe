/*
 * Issues and checks client tokens. authorize looks up a client by username and already encrypted
 * password and signs a new Authorization for it. verify rejects expired timestamps by throwing,
 * then recomputes the HMAC with the same key and compares it with the presented token.
 */
package org.sysanex.data.api.gateway.core.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;

import org.sysanex.common.SysaNexException;
import org.sysanex.data.api.gateway.core.DataApiGatewayErrorCode;
import org.sysanex.data.api.gateway.entity.ClientEntity;
import org.sysanex.data.api.gateway.repo.ClientRepository;

public class AuthorizationManager {
    private int tokenExpireIn;
    private String privateKey;
    private ClientRepository clientRepo;

    /**
     * A missing client throws CLIENT_ACCOUNT_OR_PSW_ERROR, so a null is never returned.
     */
    public Authorization authorize(String username, String encryptedPsw) {
        ClientEntity clientEntity = clientRepo.findByUsernameAndPassword(username, encryptedPsw)
                .orElseThrow(() -> new SysaNexException(DataApiGatewayErrorCode.CLIENT_ACCOUNT_OR_PSW_ERROR));

        return Authorization.create(clientEntity.getId(), privateKey, tokenExpireIn);
    }

    /**
     * Expiry is tested before the signature, so an expired token throws TOKEN_HAS_EXPIRED while a
     * forged one only yields false. Example: issued at 1,000,000 ms with a 3600 s lifetime, the
     * deadline is 4,600,000 ms and any later check throws; 1000L keeps the product in long
     * arithmetic for large lifetimes.
     */
    public boolean verify(Authorization authorization) {
        // tokenExpireIn is in seconds, the timestamp in milliseconds
        if (authorization.getTimestamp() + tokenExpireIn * 1000L < new Date().getTime()) {
            throw new SysaNexException(DataApiGatewayErrorCode.TOKEN_HAS_EXPIRED);
        }
        String expectedToken = TokenGenerator.generate(privateKey, authorization.getClientId(),
                authorization.getNonce(), authorization.getTimestamp());
        String token = authorization.getToken();
        // A missing token counts as a mismatch rather than failing on getBytes.
        if (token == null) {
            return false;
        }
        // MessageDigest.isEqual takes time independent of where the bytes first differ, unlike
        // String.equals.
        return MessageDigest.isEqual(expectedToken.getBytes(StandardCharsets.UTF_8),
                token.getBytes(StandardCharsets.UTF_8));

    }

    public AuthorizationManager(int tokenExpireIn, String privateKey, ClientRepository clientRepo) {
        this.tokenExpireIn = tokenExpireIn;
        this.privateKey = privateKey;
        this.clientRepo = clientRepo;
    }

}
