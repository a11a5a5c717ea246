package com.evvania.job.base.callback;

/**
 * Result of a dialog: confirm carries whatever the dialog produced (may be null).
 */
public interface DialogUICallback {

    void onClickConfirm(Object data);

    void onClickCancel();
}
