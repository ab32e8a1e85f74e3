// Stand-in for Xiaomi's game center SDK (no registry serves it).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
