// Stand-in for Xiaomi's ad SDK (no registry serves it).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onFailed(int code);

    void onSuccess();
}
