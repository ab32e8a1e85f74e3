// Stand-in for Xiaomi's ad SDK (no registry serves it).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
