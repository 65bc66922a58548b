package com.lanrevex.www.hrootnews.bean;

/**
 * @params 网络请求结果: the reason phrase and the parsed body
 */
public class ResponseBean<T> {
    private String messgae;
    private T t;

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
