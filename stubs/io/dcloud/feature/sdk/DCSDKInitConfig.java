// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// the settings DCUniMPSDK.initialize is given (capsule button and its menu, running in the background).
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    private final Builder builder;

    private DCSDKInitConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private boolean capsule = true, enableBackground;
        private String menuDefFontSize, menuDefFontColor, menuDefFontWeight;

        public Builder setCapsule(boolean capsule) { this.capsule = capsule; return this; }

        public Builder setMenuDefFontSize(String size) { menuDefFontSize = size; return this; }

        public Builder setMenuDefFontColor(String color) { menuDefFontColor = color; return this; }

        public Builder setMenuDefFontWeight(String weight) { menuDefFontWeight = weight; return this; }

        public Builder setEnableBackground(boolean enable) { enableBackground = enable; return this; }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
