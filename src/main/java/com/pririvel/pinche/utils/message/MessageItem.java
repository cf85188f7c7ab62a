package com.pririvel.pinche.utils.message;

/**
 * A push about the current pool, handed to PTraceActivity.handlePushMessage. The screen reloads
 * the pool when one comes and reads nothing from it.
 */
public final class MessageItem {
}
