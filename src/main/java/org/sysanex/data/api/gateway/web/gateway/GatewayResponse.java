/*
 * Generic response envelope holding a code, a message and a payload.
 */
package org.sysanex.data.api.gateway.web.gateway;

import lombok.Data;

@Data
public class GatewayResponse<T> {
    private String code;

    private String message;

    private T data;
}
