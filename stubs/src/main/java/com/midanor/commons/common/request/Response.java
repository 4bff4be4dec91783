// Stand-in for the maker's common library (com.midanor.commons), which can't be had: the result
// wrapper its remote services return.
package com.midanor.commons.common.request;

import java.io.Serializable;

/**
 * A service result: the payload (read and written as either data or result: one field) and, on
 * failure, an error code or text. It is a success as long as no error is set.
 */
public class Response<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T result;
    private String error;

    public Response() {
    }

    /** A success carrying Boolean.TRUE. */
    public static Response<Boolean> ok() {
        return ok(Boolean.TRUE);
    }

    /** A success carrying the given payload. */
    public static <T> Response<T> ok(T data) {
        Response<T> response = new Response<>();
        response.setResult(data);
        return response;
    }

    /** A failure with the given error code or text. */
    public static <T> Response<T> fail(String error) {
        Response<T> response = new Response<>();
        response.setError(error);
        return response;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public T getData() {
        return result;
    }

    public void setData(T data) {
        this.result = data;
    }

    public String getError() {
        return error;
    }

    /** Setting an error makes this response a failure. */
    public void setError(String error) {
        this.error = error;
    }

    /** "OK" on success, otherwise the error. */
    public Code getCode() {
        return new Code(isSuccess() ? Code.OK : error);
    }

    @Override
    public String toString() {
        return "Response{success=" + isSuccess() + ", result=" + result + ", error=" + error + "}";
    }

    /**
     * The outcome of a Response as a code: its message is "OK" or the error code/text.
     */
    public static class Code implements Serializable {

        private static final long serialVersionUID = 1L;

        public static final String OK = "OK";

        private final String message;

        public Code(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return message;
        }
    }
}
