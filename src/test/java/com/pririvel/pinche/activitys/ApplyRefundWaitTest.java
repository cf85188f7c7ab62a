/*
 * Checks that the refund's waiting screen, started with an empty Intent, shows "申请退款" as its
 * title.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** K: the refund's waiting page, under the apply-refund title. */
public class ApplyRefundWaitTest extends LegacyCase {

    @Test
    public void waitPageShowsTheRefundTitle() throws Exception {
        ApplyRefundWaitActivity wait = start(ApplyRefundWaitActivity.class, new Intent());
        assertEquals("申请退款", text(wait, R.id.title_text));
    }
}
