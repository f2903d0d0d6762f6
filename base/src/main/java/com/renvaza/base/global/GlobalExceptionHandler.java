/*
 * Turns exceptions from controllers into ResultError bodies. Validation and business exceptions
 * are answered with HTTP 200 and carry their own code, 400 or 500, inside the body, while any
 * other exception gets HTTP 500. Spring picks the handler whose declared exception type is
 * closest, so the Exception handler only receives what the two specific handlers do not match.
 * Since these methods return ResultError, ResponseResultHandler leaves their bodies unwrapped.
 */
package com.renvaza.base.global;

import com.renvaza.base.error.BusinessException;
import com.renvaza.base.error.ValidateException;
import com.renvaza.base.resp.ResultError;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    //参数校验异常
    @ResponseStatus(value = HttpStatus.OK)
    @ExceptionHandler({ValidateException.class})
    public ResultError handleValidateException(Exception e, HttpServletRequest request) {
        // getRequestURI gives the path without the query string, and that path is echoed back in
        // the body.
        String requestURI = request.getRequestURI();
        log.warn("handleValidateException start, uri:{}, exception:{}, caused by: {}", requestURI, e.getClass(), e.getMessage());
        // The exception message becomes the detail text sent to the client.
        return ResultError.failure(400, "Validate Error", e.getMessage(), requestURI);
    }

    //业务异常
    @ResponseStatus(value = HttpStatus.OK)
    @ExceptionHandler(value = {BusinessException.class})
    public ResultError handleBusinessException(Exception e, HttpServletRequest request) {
        String requestURI = request.getRequestURI();
        // Logged at error level, unlike validation failures at warn, but only the message and the
        // first stack frame are recorded, not the full trace.
        log.error("handleBusinessException start, uri:{}, exception:{}, caused by: {}", requestURI, e.getClass(), e.getMessage());
        StackTraceElement[] stackTrace = e.getStackTrace();
        // Guards against an empty trace, which the JVM may produce when stack traces are omitted;
        // index 0 is the innermost frame, where the trace was filled in.
        if (stackTrace != null && stackTrace.length > 0) {
            log.error("caused by: {}, location: {}", e.getMessage(), stackTrace[0].toString());
        }
        // Same body code as the catch-all handler; only the title and HTTP status tell them apart.
        return ResultError.failure(500, "Business Error", e.getMessage(), requestURI);
    }

    @ResponseStatus(value = HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler(value = {Exception.class})
    public ResultError handleException(Exception e, HttpServletRequest request) {
        String requestURI = request.getRequestURI();
        // The exception is passed after the three placeholders are filled, so SLF4J treats it as a
        // throwable and logs its full stack trace.
        log.error("handleException start, uri:{}, exception:{}, caused by: {}", requestURI, e.getClass(), e.getMessage(), e);
        return ResultError.failure(500, "Internal Server Error", e.getMessage(), requestURI);
    }
}
