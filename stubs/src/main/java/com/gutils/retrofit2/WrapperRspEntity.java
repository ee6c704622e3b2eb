// Stand-in for the gutils library: the server's reply envelope {code, msg, data}.
package com.gutils.retrofit2;

import java.io.Serializable;

public class WrapperRspEntity<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
