// Stand-in for iFlytek's speech SDK: told when the synthesizer is ready (0) or failed (an error code).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
