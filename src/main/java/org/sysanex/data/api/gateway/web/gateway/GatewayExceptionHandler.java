/*
 * Turns any exception thrown by a controller into a GatewayResponse body with an error code and
 * message. Domain exceptions keep their own code and text; all others are reported under the
 * unknown code with the exception's own message.
 */
package org.sysanex.data.api.gateway.web.gateway;

import org.sysanex.common.SysaNexException;
import org.sysanex.data.api.gateway.core.DataApiGatewayErrorCode;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 异常处理程序
 * <p/>
 * 注供程序异常捕获<code>Exception</code>
 * 
 *
 */
// 将Ordered的值定义为最小
@Order(Ordered.HIGHEST_PRECEDENCE)
@ControllerAdvice
public class GatewayExceptionHandler {
    /**
     * <p/>
     * <b>重要提示：</b>
     * <ol>
     * <li>若要在自定义{@link ExceptionHandler}，请不要捕获<code>Exception</code>。</li>
     * <li>请捕获准确异常。例如：<code>@ExceptionHandler(value = IllegalArgumentException.class)</code></li>
     * </ol>
     */
    @ExceptionHandler(value = Exception.class)
    protected @ResponseBody GatewayResponse<Object> handle(Exception ex) {
        // No HTTP status is set here, so callers must read the outcome from the body's code field.
        GatewayResponse<Object> resp = new GatewayResponse<>();

        // Example: a failed login yields code GW-E-00001 with that enum's message.
        if (ex instanceof SysaNexException) {
            SysaNexException.ErrorCode errorCode = ((SysaNexException) ex).getErrorCode();
            resp.setCode(errorCode.getCode());
            resp.setMessage(errorCode.getMessage());
        } else {
            resp.setCode(DataApiGatewayErrorCode.UNKNOW.getCode());
            // getMessage may be null for exceptions built without a message.
            resp.setMessage(ex.getMessage());
        }

        return resp;
    }
}
