/*
 * Runtime exception that carries an ErrorCode; the code's message becomes the exception message,
 * and handlers read the code itself back through getErrorCode.
 */
package org.sysanex.common;

/**
 * 带错误码的运行时异常
 *
 */
public class SysaNexException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;

    public SysaNexException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * 错误码
     */
    public interface ErrorCode {
        String getCode();

        String getMessage();
    }
}
