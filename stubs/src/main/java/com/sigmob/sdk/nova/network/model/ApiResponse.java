// Stand-in for Sigmob nova's ApiResponse: code, message and data of a JSON answer.
package com.sigmob.sdk.nova.network.model;

public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
