package com.galvimex.andcafhub.phone.gameconnect;

/**
 * The web page screen opened from the register screen; the same job as LGWebviewActivity.
 */
public class LGWebviewBackgroundActivity extends LGWebviewActivity {
}
