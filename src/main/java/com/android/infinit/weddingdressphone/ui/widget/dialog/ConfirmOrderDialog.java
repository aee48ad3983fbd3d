package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.OrderGoodsParam;

/**
 * 确认预约。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class ConfirmOrderDialog extends Dialog {

	public ConfirmOrderDialog(Context context, int theme, InfGoodsManager manager, OrderGoodsParam param) {
		super(context, theme);
	}
}
