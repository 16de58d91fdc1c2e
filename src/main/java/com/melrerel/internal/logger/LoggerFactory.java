/*
 * Holds two shared loggers: one for general output and one tagged for development output.
 */
package com.melrerel.internal.logger;

public class LoggerFactory {
    private static final Logger LOGGER = new Logger("Melrerel");
    private static final Logger DEV_LOGGER = new Logger("Melrerel-dev");

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getDevLogger() {
        return DEV_LOGGER;
    }
}
