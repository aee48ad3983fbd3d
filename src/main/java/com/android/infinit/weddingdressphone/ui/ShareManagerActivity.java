package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;

/**
 * 空壳：只为调用方能编译，由后续的 issue 补全
 */
public class ShareManagerActivity extends Activity {
}
