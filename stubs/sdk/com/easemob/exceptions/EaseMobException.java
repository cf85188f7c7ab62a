// Stand-in for the Easemob 2.x SDK's EaseMobException, written for this project: a checked exception.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private static final long serialVersionUID = 1L;

    public EaseMobException(String message) {
        super(message);
    }
}
