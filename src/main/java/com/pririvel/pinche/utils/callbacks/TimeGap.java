/*
 * Holds the gap in milliseconds between two dates and whether DateUtil.getDayOfYear gives both the
 * same value; the no-argument form means a zero gap on the same day.
 */
package com.pririvel.pinche.utils.callbacks;

import com.pririvel.pinche.utils.DateUtil;

import java.util.Date;

/**
 * 两个时间对象封装
 */
public final class TimeGap {
    private boolean sameDay = true;
    private long diffMillis = 0;

    public TimeGap() {
    }

    public TimeGap(Date now, Date that) {
        this.diffMillis = now.getTime() - that.getTime();
        this.sameDay = DateUtil.getDayOfYear(now) == DateUtil.getDayOfYear(that);
    }

    public long getMinutes() {
        // Integer division truncates toward zero, so 150000 ms gives 2, and a that later than now
        // gives a negative count.
        return diffMillis / 1000 / 60;
    }

    public boolean isSameDay() {
        return sameDay;
    }
}
