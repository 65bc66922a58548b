/*
 * Holds the error codes the models report and a network check shared by subclasses.
 */
package com.lanrevex.www.hrootnews.mode;

import android.content.Context;

import com.lanrevex.www.hrootnews.uilts.AppNetWorkReceiver;

public class BaseImpl {

    protected int NET_ERROR = 0;
    protected int DATA_ERROR = 1;
    protected int REQUEST_ERROR = 2;
    protected int NO_ERROR = 3;
    /**
     * Returns NET_ERROR when the receiver's static activeNetworkType equals its none marker,
     * otherwise -1, which matches no error code.
     */
    protected int getNetWork(Context context){
        String activeNetworkType = AppNetWorkReceiver.activeNetworkType;
        if (activeNetworkType.equals(AppNetWorkReceiver.ACTIVE_NETWORK_TYPE_NONE))
            return NET_ERROR;
        else
            return -1;
    }
}
