package com.quaratra.yopro.entity;

/**
 * The answer of /app/user/appVersion: the newest app version, read at start.
 */
public class UpdateEntity {
    public String msg;
    private UpdateData data;

    public UpdateData getData() {
        return data;
    }

    /**
     * appLen is the package size in bytes ("0": no package, no dialog); appForce "0" forces the
     * update, "1" lets it be skipped, "2" shows no dialog; appDesc has literal "\n" for line
     * breaks; appLink is the package's path.
     */
    public static class UpdateData {
        /**
         * Text as the reply gives it. Comparing it with the installed version is left to the
         * caller.
         */
        private String appVersion;
        private String appDesc;
        private String appLink;
        /**
         * A string, not a number: test for "0" as text, and parse it before using it as a size.
         */
        private String appLen;
        /**
         * Public and also returned by getAppForce. Compare it as text ("0", "1", "2").
         */
        public String appForce;

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppDesc() {
            return appDesc;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppLen() {
            return appLen;
        }

        public String getAppForce() {
            return appForce;
        }
    }
}
