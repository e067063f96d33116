// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// told how releasing a mini-program's package ended (code 1: released).
package io.dcloud.feature.sdk.Interface;

public interface ICallBack {
    Object onCallBack(int code, Object args);
}
