/*
 * Reports the result of one contact invite. Code 1 shows a success toast, while 0 and every other
 * code, negatives included, show nothing.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InviteResultCallback implements ResultCallback {
    final InviteContactsInviteClickListener invite;

    InviteResultCallback(InviteContactsInviteClickListener invite) {
        this.invite = invite;
    }

    @Override
    public final void onResult(Object result) {
        // The result is unboxed at once, so a null result would throw.
        Integer code = (Integer) result;
        if (code.intValue() == 0) {
            return;
        }
        if (1 == code.intValue()) {
            ToastUtils.show(App.getContext(), "邀请成功");
        }
    }
}
