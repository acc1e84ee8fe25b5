// Stand-in for the ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk); not the real library.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
