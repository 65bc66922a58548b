package com.lanrevex.www.hrootnews.bean;

/**
 * @params 网络请求结果: the reason phrase and the parsed body
 */
public class ResponseBean<T> {
    private String message;
    private T t;

    public void setMessage(String message) {
        this.message = message;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
