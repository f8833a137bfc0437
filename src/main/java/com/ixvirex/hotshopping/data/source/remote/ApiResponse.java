package com.ixvirex.hotshopping.data.source.remote;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The envelope of every shop and report answer: {"code":0,"msg":"ok","data":...}. Code 0 is
 * success; any other code (or a failed call, see safeApiCall) is an error with msg as its text.
 */
@Keep
public class ApiResponse<T> {

    public static final int CODE_SUCCESS = 0;
    /**
     * Set only by error(). A server answer with code -1 looks exactly the same.
     */
    public static final int CODE_ERROR = -1;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    /**
     * Used when JSON is parsed. A body without "code" leaves code at 0, so it counts as a success
     * with null data.
     */
    public ApiResponse() {
    }

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ApiResponse<T> error(String msg) {
        return new ApiResponse<>(CODE_ERROR, msg, null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    /** Runs block with the data when this is a success; returns this for chaining. */
    public ApiResponse<T> onSuccess(Function1<? super T, Unit> block) {
        if (isSuccess()) {
            // data can be null even on success, so block must accept null.
            block.invoke(data);
        }
        return this;
    }

    /** Runs block with the message when this is an error; returns this for chaining. */
    public ApiResponse<T> onError(Function1<? super String, Unit> block) {
        if (!isSuccess()) {
            // msg can be null, for example when the server sends no "msg".
            block.invoke(msg);
        }
        return this;
    }

    /** Hands the data to block when this is a success. */
    public void observe(Function1<? super T, Unit> block) {
        // Error responses are silently ignored here.
        onSuccess(block);
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
