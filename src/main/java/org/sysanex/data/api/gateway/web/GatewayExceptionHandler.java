package org.sysanex.data.api.gateway.web;

import org.sysanex.common.SysaNexException;
import org.sysanex.data.api.gateway.core.DataApiGatewayErrorCode;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
// 将Ordered的值定义为最小
@Order(Ordered.HIGHEST_PRECEDENCE)
public class GatewayExceptionHandler {

  @ExceptionHandler(Exception.class)
  @ResponseBody
  protected GatewayResponse<Object> handle(Exception ex) {
    GatewayResponse<Object> resp = new GatewayResponse<>();

    if (ex instanceof SysaNexException) {
      SysaNexException.ErrorCode errorCode = ((SysaNexException) ex).getErrorCode();
      resp.setCode(errorCode.getCode());
      resp.setMessage(errorCode.getMessage());
    } else {
      resp.setCode(DataApiGatewayErrorCode.UNKNOW.getCode());
      resp.setMessage(ex.getMessage());
    }

    return resp;
  }

}
