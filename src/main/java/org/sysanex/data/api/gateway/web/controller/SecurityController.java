/*
 * Exposes the token endpoint: a POST to /api/security/authorize with username and password
 * parameters returns the signed Authorization from SecurityService.
 */
package org.sysanex.data.api.gateway.web.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.sysanex.data.api.gateway.core.security.Authorization;
import org.sysanex.data.api.gateway.service.SecurityService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * SecurityController
 *
 */
@Api(tags = "安全控制接口")
@RestController
@RequestMapping("/api/security")
public class SecurityController {
    @Autowired
    private SecurityService securityService;

    /**
     * Both parameters are required; the JSON reply carries client id, timestamp, nonce, token and
     * lifetime, and bad credentials come back through GatewayExceptionHandler as code GW-E-00001.
     */
    @ApiOperation("执行接口授权")
    @PostMapping(value = "/authorize")
    public Authorization authorize(@RequestParam(value = "username") String username,
            @RequestParam("password") String password) {
        return securityService.authorize(username, password);
    }
}
