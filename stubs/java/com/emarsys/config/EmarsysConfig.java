// Stand-in for the Emarsys SDK configuration: the values the app passes to Emarsys.setup.
package com.emarsys.config;

import android.app.Application;

public class EmarsysConfig {
    public final Application application;
    public final String applicationCode;
    public final String merchantId;

    private EmarsysConfig(Builder builder) {
        application = builder.application;
        applicationCode = builder.applicationCode;
        merchantId = builder.merchantId;
    }

    public static class Builder {
        private Application application;
        private String applicationCode;
        private String merchantId;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder applicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public EmarsysConfig build() {
            return new EmarsysConfig(this);
        }
    }
}
