/*
 * Turns exceptions thrown from controllers into JSON ResponseInfo bodies. Each body carries code
 * "ERROR", the request URL and a message, and each handler prints the stack trace. Spring picks
 * the handler whose declared type is closest to the thrown exception, so the DAO, status-code and
 * authentication handlers take precedence over the general Exception handler. Every handler sets
 * status 500, except the ExceptionWithHttpStatusCode handler, which uses the code the exception
 * carries.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.ExceptionWithHttpStatusCode;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.model.ResponseInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 统一对Controller层抛出的异常进行处理，方便JSON API异常的处理
 */
@ControllerAdvice
@ResponseBody
public class ExceptionController {

    /**
     * 对Exception、BusinessException异常的处理
     */
    @ExceptionHandler({Exception.class, BusinessException.class})
    public ResponseInfo jsonErrorHandler(HttpServletRequest req, HttpServletResponse res, Exception e) throws Exception {
        ResponseInfo r = new ResponseInfo();
        // The exception's own message is passed through, so an exception thrown without one yields
        // a null message.
        r.setMessage(e.getMessage());
        r.setCode("ERROR");
        r.setUrl(req.getRequestURL().toString());
        e.printStackTrace();
        // Business exceptions share this status with unexpected errors; the two can be told apart
        // only by the message.
        res.setStatus(500);
        return r;
    }

    //外键约束处理
    @ExceptionHandler(DataIntegrityViolationException.class)
    public ResponseInfo jsonMySQLIntegrityConstraintViolationErrorHandler(HttpServletRequest req, HttpServletResponse res, Exception e) throws Exception {
        ResponseInfo r = new ResponseInfo();
        // A fixed explanation replaces the exception's message, so the database detail reaches
        // only the printed stack trace.
        r.setMessage("外键约束错误：数据库已经存在了某个值，可能由于网络原因导致该问题。");
        r.setCode("ERROR");
        r.setUrl(req.getRequestURL().toString());
        e.printStackTrace();
        res.setStatus(500);
        return r;
    }

    //空记录异常处理
    @ExceptionHandler(EmptyResultDataAccessException.class)
    public ResponseInfo jsonEmptyResultDataAccessExceptionHandler(HttpServletRequest req, HttpServletResponse res, Exception e) throws Exception {
        ResponseInfo r = new ResponseInfo();
        // As with integrity violations, the client gets a fixed text and the original message is
        // only printed.
        r.setMessage("空记录异常：您可能多次删除了同一条记录。");
        r.setCode("ERROR");
        r.setUrl(req.getRequestURL().toString());
        e.printStackTrace();
        res.setStatus(500);
        return r;
    }

    /**
     * 对带HTTP状态码的异常处理
     */
    @ExceptionHandler(ExceptionWithHttpStatusCode.class)
    public ResponseInfo jsonExceptionWithHttpStatusCodeHandler(HttpServletRequest req, HttpServletResponse res, ExceptionWithHttpStatusCode e) throws Exception {
        ResponseInfo r = new ResponseInfo();
        r.setMessage(e.getMessage());
        r.setCode("ERROR");
        r.setUrl(req.getRequestURL().toString());
        e.printStackTrace();
        // The status is read from the exception's statusCode field, letting the thrower choose it.
        res.setStatus(e.statusCode);
        return r;
    }

    /**
     * 对认证异常的处理
     */
    @ExceptionHandler(GlobalAuthenticationException.class)
    public ResponseInfo jsonGlobalAuthenticationExceptionCodeHandler(HttpServletRequest req, HttpServletResponse res, GlobalAuthenticationException e) throws Exception {
        ResponseInfo r = new ResponseInfo();
        r.setMessage(e.getMessage());
        r.setCode("ERROR");
        r.setUrl(req.getRequestURL().toString());
        e.printStackTrace();
        // Authentication failures also answer 500; only the message distinguishes them.
        res.setStatus(500);
        return r;
    }

}
