package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;

/**
 * The reply of every controller. code is "OK" from construction on; a failure sets it to "ERROR"
 * together with message and url. Written by Jackson, read back by fastjson, so it keeps a no-arg
 * constructor and plain getters and setters.
 */
public class ResponseInfo implements Serializable {

    public static final String OK = "OK";
    public static final String ERROR = "ERROR";

    private String code = OK;
    private String message;
    private Object data;
    private String url;

    public ResponseInfo() {
    }

    public ResponseInfo(Object data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
