/*
 * Lists the gateway's error codes, each pairing a prefixed code with the message that
 * GatewayExceptionHandler sends back to clients through SysaNexException.
 */
package org.sysanex.data.api.gateway.core;

import org.sysanex.common.SysaNexException;

public enum DataApiGatewayErrorCode implements SysaNexException.ErrorCode {
    UNKNOW("00000", "未知错误"),

    CLIENT_ACCOUNT_OR_PSW_ERROR("00001", "客户账号或密码错误"),

    TOKEN_HAS_EXPIRED("00002", "Token已过期"),

    TOKEN_INVAILD("00003", "Token不合法");

    private static final String ERROR_CODE_PREFIX = "GW-E";

    private String code;
    private String value;

    DataApiGatewayErrorCode(String code, String value) {
        // Joins the prefix and code with a hyphen, so "00001" becomes "GW-E-00001".
        this.code = String.join("-", ERROR_CODE_PREFIX, code);
        this.value = value;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return value;
    }
}
