package com.melrerel.internal.lifecycle;

import java.util.concurrent.TimeUnit;

/** An update is due when the last one is more than a day old. */
public class DailyUpdate implements UpdatesDecisionEngine {
    @Override
    public boolean isUpdateNeeded(long lastUpdateMillis) {
        // The check is strict, so exactly 24 hours is not yet due. A value of 0 is always due. A
        // value in the future is never due.
        return System.currentTimeMillis() - lastUpdateMillis > TimeUnit.DAYS.toMillis(1);
    }
}
