/*
 * Delegates authorization to the AuthorizationManager bean built in AppConfig.
 */
package org.sysanex.data.api.gateway.service;

import org.sysanex.data.api.gateway.core.security.Authorization;
import org.sysanex.data.api.gateway.core.security.AuthorizationManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * {@link SecurityService}的实现
 *
 */
@Service
public class SecurityServiceImpl implements SecurityService {

    @Autowired
    private AuthorizationManager authorizationManager;

    @Override
    public Authorization authorize(String username, String password) {
        // Credential errors propagate unchanged as SysaNexException, letting
        // GatewayExceptionHandler turn them into an error body.
        return authorizationManager.authorize(username, password);
    }

}
