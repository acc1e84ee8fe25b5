// Stand-in for the ad SDK's AdSlot (com.bytedance.sdk.openadsdk); not the real library.
package com.bytedance.sdk.openadsdk;

/** The ad request; the stand-in serves the same ad for every slot, so it keeps nothing. */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
