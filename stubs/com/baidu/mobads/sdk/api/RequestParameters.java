package com.baidu.mobads.sdk.api;

/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves. It is an
 * ad service: it fills no ad. Loads report "no ad" through the listener the loader gave, and
 * nothing is shown.
 */
public class RequestParameters {
    private final int width;
    private final int height;

    RequestParameters(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
