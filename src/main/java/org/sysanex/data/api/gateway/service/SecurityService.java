/*
 * Service contract for exchanging a client's username and password for a signed Authorization.
 */
package org.sysanex.data.api.gateway.service;

import org.sysanex.data.api.gateway.core.security.Authorization;

public interface SecurityService {
    /**
     * 执行授权
     * 
     * @param password 密码经过加密
     */
    Authorization authorize(String username, String password);
}
