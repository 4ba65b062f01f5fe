/*
 * Callback contract reporting a request's success result, failure status with cause, and progress.
 */
package com.garritia.youchi.utils.volley;

public interface HttpResponseListener
{
    public void onSuccess(Object response);
    
    public void onFailure(int status, Throwable responseError);
    
    public void onLoading(long total, long current, int progress);
}
